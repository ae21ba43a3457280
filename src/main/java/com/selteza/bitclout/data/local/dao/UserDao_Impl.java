/*
 * Stores User rows in Room's SQLite database and reads them back as RxJava streams. The
 * constructor builds three reusable statements on the same RoomDatabase: an insert that replaces
 * on key conflict, a full-row update matched by publicKey, and a delete by publicKey. Each write
 * method wraps its statement in a transaction that it begins and ends itself. Reads bind their
 * argument once into a pooled RoomSQLiteQuery and map cursor rows to User objects column by
 * column. getUser queries again whenever the User table changes, while getAllUsers reads once. The
 * column order in each SQL string must match bind positions 1 to 12 in both adapters.
 */
package com.selteza.bitclout.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selteza.bitclout.data.models.User;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the User table, one row per stored account keyed by publicKey. The queries use the
 * schema's names (table User), which is what AppDatabase_Impl creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // Every statement and query here runs against this database, and each write method begins and
  // ends its own transaction on it.
  private final RoomDatabase __db;

  // A single reusable insert statement shared by insert and insertAll.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Used only by update.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // deleteUserForPublicKey acquires this statement and must release it again each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserForPublicKey;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a stored user with the same publicKey is overwritten.
        return "INSERT OR REPLACE INTO `User` (`publicKey`,`userName`,`description`,`avatarUrl`,`isVerified`,`isReserved`,`coinPriceBitcloutNanos`,`coinPriceUSD`,`coinsInCirculation`,`totalUSDLocked`,`marketCapUSD`,`founderReward`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A nullable String is bound as NULL because bindString does not accept null.
        if (value.getPublicKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPublicKey());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarUrl());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0.
        final int _tmp;
        _tmp = value.isVerified() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isReserved() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // The nanos value is bound as a long at full precision, and positions 8 to 12 are bound as
        // doubles.
        stmt.bindLong(7, value.getCoinPriceBitcloutNanos());
        stmt.bindDouble(8, value.getCoinPriceUSD());
        stmt.bindDouble(9, value.getCoinsInCirculation());
        stmt.bindDouble(10, value.getTotalUSDLocked());
        stmt.bindDouble(11, value.getMarketCapUSD());
        stmt.bindDouble(12, value.getFounderReward());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict aborts this statement with an exception. That skips
        // setTransactionSuccessful in update, so its transaction rolls back.
        return "UPDATE OR ABORT `User` SET `publicKey` = ?,`userName` = ?,`description` = ?,`avatarUrl` = ?,`isVerified` = ?,`isReserved` = ?,`coinPriceBitcloutNanos` = ?,`coinPriceUSD` = ?,`coinsInCirculation` = ?,`totalUSDLocked` = ?,`marketCapUSD` = ?,`founderReward` = ? WHERE `publicKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Positions 1 to 12 repeat the insert binding, and position 13 fills the WHERE clause.
        if (value.getPublicKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPublicKey());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarUrl());
        }
        final int _tmp;
        _tmp = value.isVerified() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isReserved() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getCoinPriceBitcloutNanos());
        stmt.bindDouble(8, value.getCoinPriceUSD());
        stmt.bindDouble(9, value.getCoinsInCirculation());
        stmt.bindDouble(10, value.getTotalUSDLocked());
        stmt.bindDouble(11, value.getMarketCapUSD());
        stmt.bindDouble(12, value.getFounderReward());
        // The WHERE key is the item's own publicKey, so the matching row is overwritten in place
        // and keeps its key. An item whose key matches no row changes nothing. A null key gives
        // publicKey = NULL, which is never true in SQL, so no row is updated.
        if (value.getPublicKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPublicKey());
        }
      }
    };
    this.__preparedStmtOfDeleteUserForPublicKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM User WHERE publicKey = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final User... item) {
    // Room's check that this blocking call is not made inside a suspending transaction; it throws
    // before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in under one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the earlier inserts too. With zero items the
      // transaction commits with no change.
      __insertionAdapterOfUser.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends User> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same all-or-nothing rule as insert applies to a List, and an empty list commits
      // without writing.
      __insertionAdapterOfUser.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed. That count is dropped here, so the caller is
      // not told when no row matched.
      __updateAdapterOfUser.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserForPublicKey(final String pubKey) {
    __db.assertNotSuspendingTransaction();
    // The finally block releases the acquired statement even when the delete throws, so it returns
    // for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserForPublicKey.acquire();
    int _argIndex = 1;
    // A null key binds NULL, and publicKey = NULL matches no row, so nothing is deleted.
    if (pubKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pubKey);
    }
    __db.beginTransaction();
    try {
      // Deleting a key that is not stored is not an error: zero rows are removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserForPublicKey.release(_stmt);
    }
  }

  @Override
  public Observable<User> getUser(final String publicKey) {
    final String _sql = "SELECT * FROM User WHERE publicKey = ?";
    // The query comes from Room's pool with one argument slot and is bound only once, here. The
    // observable reuses this bound statement every time it queries again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (publicKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicKey);
    }
    // Reruns on every change to the User table; while no row has this key, call() returns null
    // and nothing is emitted.
    return RxRoom.createObservable(__db, false, new String[]{"User"}, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter. A missing
          // column throws here on every run.
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfIsReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isReserved");
          final int _cursorIndexOfCoinPriceBitcloutNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "coinPriceBitcloutNanos");
          final int _cursorIndexOfCoinPriceUSD = CursorUtil.getColumnIndexOrThrow(_cursor, "coinPriceUSD");
          final int _cursorIndexOfCoinsInCirculation = CursorUtil.getColumnIndexOrThrow(_cursor, "coinsInCirculation");
          final int _cursorIndexOfTotalUSDLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUSDLocked");
          final int _cursorIndexOfMarketCapUSD = CursorUtil.getColumnIndexOrThrow(_cursor, "marketCapUSD");
          final int _cursorIndexOfFounderReward = CursorUtil.getColumnIndexOrThrow(_cursor, "founderReward");
          final User _result;
          // Only the first row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final boolean _tmpIsVerified;
            // Any nonzero integer reads back as true, which matches the 1 or 0 the adapters write.
            _tmpIsVerified = _cursor.getInt(_cursorIndexOfIsVerified) != 0;
            final boolean _tmpIsReserved;
            _tmpIsReserved = _cursor.getInt(_cursorIndexOfIsReserved) != 0;
            final long _tmpCoinPriceBitcloutNanos;
            _tmpCoinPriceBitcloutNanos = _cursor.getLong(_cursorIndexOfCoinPriceBitcloutNanos);
            final float _tmpCoinPriceUSD;
            // These columns were written as doubles but are read with getFloat, so the User holds
            // float precision. For example, a stored 0.1 comes back as about 0.100000001.
            _tmpCoinPriceUSD = _cursor.getFloat(_cursorIndexOfCoinPriceUSD);
            final float _tmpCoinsInCirculation;
            _tmpCoinsInCirculation = _cursor.getFloat(_cursorIndexOfCoinsInCirculation);
            final float _tmpTotalUSDLocked;
            _tmpTotalUSDLocked = _cursor.getFloat(_cursorIndexOfTotalUSDLocked);
            final float _tmpMarketCapUSD;
            _tmpMarketCapUSD = _cursor.getFloat(_cursorIndexOfMarketCapUSD);
            final float _tmpFounderReward;
            _tmpFounderReward = _cursor.getFloat(_cursorIndexOfFounderReward);
            _result = new User(_tmpPublicKey,_tmpUserName,_tmpDescription,_tmpAvatarUrl,_tmpIsVerified,_tmpIsReserved,_tmpCoinPriceBitcloutNanos,_tmpCoinPriceUSD,_tmpCoinsInCirculation,_tmpTotalUSDLocked,_tmpMarketCapUSD,_tmpFounderReward);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room once this callable is garbage collected. Until then,
        // every re-query uses the statement bound above.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<User>> getAllUsers() {
    final String _sql = "SELECT * FROM User";
    // There are no arguments, so zero slots are acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getUser, this reads once per subscription and does not watch the table for later
    // changes.
    return RxRoom.createSingle(new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfIsReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "isReserved");
          final int _cursorIndexOfCoinPriceBitcloutNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "coinPriceBitcloutNanos");
          final int _cursorIndexOfCoinPriceUSD = CursorUtil.getColumnIndexOrThrow(_cursor, "coinPriceUSD");
          final int _cursorIndexOfCoinsInCirculation = CursorUtil.getColumnIndexOrThrow(_cursor, "coinsInCirculation");
          final int _cursorIndexOfTotalUSDLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUSDLocked");
          final int _cursorIndexOfMarketCapUSD = CursorUtil.getColumnIndexOrThrow(_cursor, "marketCapUSD");
          final int _cursorIndexOfFounderReward = CursorUtil.getColumnIndexOrThrow(_cursor, "founderReward");
          // The list is sized to the row count. An empty table gives an empty list rather than
          // null, so the Single still succeeds.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext maps every row, including the
          // first.
          while(_cursor.moveToNext()) {
            final User _item;
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final boolean _tmpIsVerified;
            _tmpIsVerified = _cursor.getInt(_cursorIndexOfIsVerified) != 0;
            final boolean _tmpIsReserved;
            _tmpIsReserved = _cursor.getInt(_cursorIndexOfIsReserved) != 0;
            final long _tmpCoinPriceBitcloutNanos;
            _tmpCoinPriceBitcloutNanos = _cursor.getLong(_cursorIndexOfCoinPriceBitcloutNanos);
            final float _tmpCoinPriceUSD;
            _tmpCoinPriceUSD = _cursor.getFloat(_cursorIndexOfCoinPriceUSD);
            final float _tmpCoinsInCirculation;
            _tmpCoinsInCirculation = _cursor.getFloat(_cursorIndexOfCoinsInCirculation);
            final float _tmpTotalUSDLocked;
            _tmpTotalUSDLocked = _cursor.getFloat(_cursorIndexOfTotalUSDLocked);
            final float _tmpMarketCapUSD;
            _tmpMarketCapUSD = _cursor.getFloat(_cursorIndexOfMarketCapUSD);
            final float _tmpFounderReward;
            _tmpFounderReward = _cursor.getFloat(_cursorIndexOfFounderReward);
            // This mapping repeats the one in getUser, so a column change must be made in both
            // places.
            _item = new User(_tmpPublicKey,_tmpUserName,_tmpDescription,_tmpAvatarUrl,_tmpIsVerified,_tmpIsReserved,_tmpCoinPriceBitcloutNanos,_tmpCoinPriceUSD,_tmpCoinsInCirculation,_tmpTotalUSDLocked,_tmpMarketCapUSD,_tmpFounderReward);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query, as in getUser.
        _statement.release();
      }
    });
  }

  // No type converters are needed: every column is a number or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
