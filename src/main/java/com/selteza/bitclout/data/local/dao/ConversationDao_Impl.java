/*
 * Maps Conversation objects to SQLite rows and back for the paged DM lists. Writes go through one
 * insertion adapter and one update adapter, each binding an object's sixteen fields in column
 * order inside a transaction; deletes reuse two shared precompiled statements. Reads bind their
 * argument once, when the method is called, then run the query again at each subscription (the Rx
 * Singles) or page load (the paging source). Every row is rebuilt the same way, decoding the
 * filter name, the JSON messages and the contact columns. The two DmFilter helpers at the end are
 * the only translation between the enum and its stored text, used wherever a filter is bound or a
 * row is decoded.
 */
package com.selteza.bitclout.data.local.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selteza.bitclout.data.local.Converters;
import com.selteza.bitclout.data.models.BitcloutMessage;
import com.selteza.bitclout.data.models.Conversation;
import com.selteza.bitclout.data.models.User;
import com.selteza.bitclout.features.dms.DmFilter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the Conversation table. A row is keyed by id and queryIdentifier (the DmFilter
 * name), the messages are stored as JSON text, and the contact User is flattened into columns
 * prefixed contact_. The queries use the schema's names, which is what AppDatabase_Impl creates:
 * a conversation's name is its contact's user name (contact_userName), and the schema has no sort
 * column, so pages follow the order the rows were written in (rowid).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl extends ConversationDao {
  // The database that every statement and transaction in this class runs on.
  private final RoomDatabase __db;

  // Compiled once and reused for every insert. bind below must fill the sixteen placeholders in
  // the same order as the column list in createQuery.
  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  // Turns the message list to and from JSON text.
  private final Converters __converters = new Converters();

  // Rewrites every column of the row whose stored key matches the object's own id and filter.
  private final EntityDeletionOrUpdateAdapter<Conversation> __updateAdapterOfConversation;

  // SharedSQLiteStatement hands out one compiled statement. Each user must acquire it and release
  // it afterwards, as the delete methods do in their finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByQueryIdentifier;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with the same id and queryIdentifier is deleted and the new one is
        // written after the others, so it moves to the end of the rowid order.
        return "INSERT OR REPLACE INTO `Conversation` (`id`,`queryIdentifier`,`messages`,`isUnread`,`contact_publicKey`,`contact_userName`,`contact_description`,`contact_avatarUrl`,`contact_isVerified`,`contact_isReserved`,`contact_coinPriceBitcloutNanos`,`contact_coinPriceUSD`,`contact_coinsInCirculation`,`contact_totalUSDLocked`,`contact_marketCapUSD`,`contact_founderReward`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        // Placeholder 1 is the id; a null id is written as NULL rather than failing here.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getQueryIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          // The filter is stored as its enum name, so DmFilter.YOUR_COIN is written as the text
          // YOUR_COIN. __DmFilter_stringToEnum turns that text back into the enum on read.
          stmt.bindString(2, __DmFilter_enumToString(value.getQueryIdentifier()));
        }
        final String _tmp;
        // Messages are serialized by the shared Converters instance; if it returns null, the
        // column is NULL. Reading passes that NULL back to jsonToBitcloutMessageList as null.
        _tmp = __converters.fromBitcloutMessageListToJson(value.getMessages());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. Reading treats any
        // non-zero value as true.
        _tmp_1 = value.isUnread() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final User _tmpContact = value.getContact();
        // A present contact always writes non-null values to its eight flag and number columns
        // (placeholders 9 to 16). Its row therefore never looks all-NULL, and it never reads back
        // as a null contact, even when all four of its texts are null.
        if (_tmpContact != null) {
          if (_tmpContact.getPublicKey() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpContact.getPublicKey());
          }
          if (_tmpContact.getUserName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpContact.getUserName());
          }
          if (_tmpContact.getDescription() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpContact.getDescription());
          }
          if (_tmpContact.getAvatarUrl() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpContact.getAvatarUrl());
          }
          final int _tmp_2;
          _tmp_2 = _tmpContact.isVerified() ? 1 : 0;
          stmt.bindLong(9, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpContact.isReserved() ? 1 : 0;
          stmt.bindLong(10, _tmp_3);
          stmt.bindLong(11, _tmpContact.getCoinPriceBitcloutNanos());
          // The contact's amounts are read back with getFloat, so whatever is stored is narrowed
          // to float. A float such as 0.1f widens to 0.10000000149011612 when bound as a double
          // and narrows back to exactly 0.1f.
          stmt.bindDouble(12, _tmpContact.getCoinPriceUSD());
          stmt.bindDouble(13, _tmpContact.getCoinsInCirculation());
          stmt.bindDouble(14, _tmpContact.getTotalUSDLocked());
          stmt.bindDouble(15, _tmpContact.getMarketCapUSD());
          stmt.bindDouble(16, _tmpContact.getFounderReward());
        } else {
          // No contact: all twelve contact columns are NULL, which is exactly the pattern the
          // readers check for to restore a null contact.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    // Used by update(); it matches rows on the key bound at placeholders 17 and 18.
    this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure undoes this statement and throws. update() then ends its
        // transaction without marking it successful.
        return "UPDATE OR ABORT `Conversation` SET `id` = ?,`queryIdentifier` = ?,`messages` = ?,`isUnread` = ?,`contact_publicKey` = ?,`contact_userName` = ?,`contact_description` = ?,`contact_avatarUrl` = ?,`contact_isVerified` = ?,`contact_isReserved` = ?,`contact_coinPriceBitcloutNanos` = ?,`contact_coinPriceUSD` = ?,`contact_coinsInCirculation` = ?,`contact_totalUSDLocked` = ?,`contact_marketCapUSD` = ?,`contact_founderReward` = ? WHERE `id` = ? AND `queryIdentifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getQueryIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, __DmFilter_enumToString(value.getQueryIdentifier()));
        }
        final String _tmp;
        _tmp = __converters.fromBitcloutMessageListToJson(value.getMessages());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isUnread() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final User _tmpContact = value.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getPublicKey() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpContact.getPublicKey());
          }
          if (_tmpContact.getUserName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpContact.getUserName());
          }
          if (_tmpContact.getDescription() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpContact.getDescription());
          }
          if (_tmpContact.getAvatarUrl() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpContact.getAvatarUrl());
          }
          final int _tmp_2;
          _tmp_2 = _tmpContact.isVerified() ? 1 : 0;
          stmt.bindLong(9, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpContact.isReserved() ? 1 : 0;
          stmt.bindLong(10, _tmp_3);
          stmt.bindLong(11, _tmpContact.getCoinPriceBitcloutNanos());
          stmt.bindDouble(12, _tmpContact.getCoinPriceUSD());
          stmt.bindDouble(13, _tmpContact.getCoinsInCirculation());
          stmt.bindDouble(14, _tmpContact.getTotalUSDLocked());
          stmt.bindDouble(15, _tmpContact.getMarketCapUSD());
          stmt.bindDouble(16, _tmpContact.getFounderReward());
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // The WHERE key comes from the same object as the SET values, so an update never moves a
        // row to another id or filter. An object whose key has no row changes nothing and raises
        // no error.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
        if (value.getQueryIdentifier() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, __DmFilter_enumToString(value.getQueryIdentifier()));
        }
      }
    };
    // IN with a single placeholder behaves as equality with the bound filter name.
    this.__preparedStmtOfDeleteByQueryIdentifier = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Conversation WHERE queryIdentifier IN (?)";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Conversation";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Conversation... item) {
    // The whole batch runs in one transaction. If any row throws, endTransaction runs without
    // setTransactionSuccessful and no row of the batch is kept. An empty array writes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversation.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Conversation> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing transaction as insert, applied to a list.
      __insertionAdapterOfConversation.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Conversation item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for the one item. Its count of changed rows is ignored, so a
      // missing row goes unnoticed here.
      __updateAdapterOfConversation.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteByQueryIdentifier(final DmFilter queryIdentifier) {
    // Deferred until subscribed; each subscription runs the delete again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before binding, so no other caller binds the same statement at the same time.
        // The release comes after endTransaction in finally, so it happens on success and on
        // failure alike.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQueryIdentifier.acquire();
        int _argIndex = 1;
        // A null filter binds NULL. In SQL, queryIdentifier IN (NULL) is never true, so the delete
        // removes nothing and still completes.
        if (queryIdentifier == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, __DmFilter_enumToString(queryIdentifier));
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByQueryIdentifier.release(_stmt);
        }
      }
    });
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row of every filter in a single statement and transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Single<Conversation> getConversation(final String forUserName) {
    // Matches on the contact's user name alone, across all filters. The key allows the same
    // conversation to exist under each filter, and with no ORDER BY, the first row the cursor
    // returns is the one emitted.
    final String _sql = "SELECT * FROM Conversation WHERE contact_userName IN (?)";
    // Bound once, when getConversation is called. Each subscription re-runs the same bound query,
    // so it sees the table as it is at subscription time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (forUserName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, forUserName);
    }
    return RxRoom.createSingle(new Callable<Conversation>() {
      @Override
      public Conversation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name, so the column order of SELECT * does not matter.
          // A missing column throws IllegalArgumentException and fails the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQueryIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "queryIdentifier");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfContactPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_publicKey");
          final int _cursorIndexOfContactUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_userName");
          final int _cursorIndexOfContactDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_description");
          final int _cursorIndexOfContactAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_avatarUrl");
          final int _cursorIndexOfContactIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_isVerified");
          final int _cursorIndexOfContactIsReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_isReserved");
          final int _cursorIndexOfContactCoinPriceBitcloutNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_coinPriceBitcloutNanos");
          final int _cursorIndexOfContactCoinPriceUSD = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_coinPriceUSD");
          final int _cursorIndexOfContactCoinsInCirculation = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_coinsInCirculation");
          final int _cursorIndexOfContactTotalUSDLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_totalUSDLocked");
          final int _cursorIndexOfContactMarketCapUSD = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_marketCapUSD");
          final int _cursorIndexOfContactFounderReward = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_founderReward");
          final Conversation _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final DmFilter _tmpQueryIdentifier;
            // getString on a NULL column gives null, which maps to a null filter. Stored text that
            // is not one of the three names throws and fails the Single.
            _tmpQueryIdentifier = __DmFilter_stringToEnum(_cursor.getString(_cursorIndexOfQueryIdentifier));
            final List<BitcloutMessage> _tmpMessages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMessages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMessages);
            }
            // NULL messages text is passed to the converter as null, not skipped.
            _tmpMessages = __converters.jsonToBitcloutMessageList(_tmp);
            final boolean _tmpIsUnread;
            _tmpIsUnread = _cursor.getInt(_cursorIndexOfIsUnread) != 0;
            // The contact is null only when all twelve contact_ columns are NULL.
            final User _tmpContact;
            if (_cursor.isNull(_cursorIndexOfContactPublicKey) && _cursor.isNull(_cursorIndexOfContactUserName) && _cursor.isNull(_cursorIndexOfContactDescription) && _cursor.isNull(_cursorIndexOfContactAvatarUrl) && _cursor.isNull(_cursorIndexOfContactIsVerified) && _cursor.isNull(_cursorIndexOfContactIsReserved) && _cursor.isNull(_cursorIndexOfContactCoinPriceBitcloutNanos) && _cursor.isNull(_cursorIndexOfContactCoinPriceUSD) && _cursor.isNull(_cursorIndexOfContactCoinsInCirculation) && _cursor.isNull(_cursorIndexOfContactTotalUSDLocked) && _cursor.isNull(_cursorIndexOfContactMarketCapUSD) && _cursor.isNull(_cursorIndexOfContactFounderReward)) {
              _tmpContact = null;
            } else {
              final String _tmpPublicKey;
              if (_cursor.isNull(_cursorIndexOfContactPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _cursor.getString(_cursorIndexOfContactPublicKey);
              }
              final String _tmpUserName;
              if (_cursor.isNull(_cursorIndexOfContactUserName)) {
                _tmpUserName = null;
              } else {
                _tmpUserName = _cursor.getString(_cursorIndexOfContactUserName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfContactDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfContactDescription);
              }
              final String _tmpAvatarUrl;
              if (_cursor.isNull(_cursorIndexOfContactAvatarUrl)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfContactAvatarUrl);
              }
              final boolean _tmpIsVerified;
              // Once any contact column is set, the rest are read even if NULL, and SQLite cursors
              // return 0 for NULL. For example, a row with only contact_userName set yields a User
              // with both flags false and every amount 0.
              _tmpIsVerified = _cursor.getInt(_cursorIndexOfContactIsVerified) != 0;
              final boolean _tmpIsReserved;
              _tmpIsReserved = _cursor.getInt(_cursorIndexOfContactIsReserved) != 0;
              final long _tmpCoinPriceBitcloutNanos;
              _tmpCoinPriceBitcloutNanos = _cursor.getLong(_cursorIndexOfContactCoinPriceBitcloutNanos);
              final float _tmpCoinPriceUSD;
              _tmpCoinPriceUSD = _cursor.getFloat(_cursorIndexOfContactCoinPriceUSD);
              final float _tmpCoinsInCirculation;
              _tmpCoinsInCirculation = _cursor.getFloat(_cursorIndexOfContactCoinsInCirculation);
              final float _tmpTotalUSDLocked;
              _tmpTotalUSDLocked = _cursor.getFloat(_cursorIndexOfContactTotalUSDLocked);
              final float _tmpMarketCapUSD;
              _tmpMarketCapUSD = _cursor.getFloat(_cursorIndexOfContactMarketCapUSD);
              final float _tmpFounderReward;
              _tmpFounderReward = _cursor.getFloat(_cursorIndexOfContactFounderReward);
              _tmpContact = new User(_tmpPublicKey,_tmpUserName,_tmpDescription,_tmpAvatarUrl,_tmpIsVerified,_tmpIsReserved,_tmpCoinPriceBitcloutNanos,_tmpCoinPriceUSD,_tmpCoinsInCirculation,_tmpTotalUSDLocked,_tmpMarketCapUSD,_tmpFounderReward);
            }
            // The constructor takes the contact before the messages, unlike the column order.
            _result = new Conversation(_tmpId,_tmpQueryIdentifier,_tmpContact,_tmpMessages,_tmpIsUnread);
          } else {
            _result = null;
          }
          // No matching row fails the Single with EmptyResultSetException, since a Single cannot
          // emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query returns to Room's pool only when this callable is garbage collected,
        // not after each run, because later subscriptions reuse it.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getCount() {
    // COUNT(id) always yields exactly one row, so an empty table emits 0 rather than
    // EmptyResultSetException. Rows whose id is NULL are not counted.
    final String _sql = "SELECT COUNT(id) FROM Conversation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getCountBy(final DmFilter queryIdentifier) {
    // Counts the rows of one filter. A null filter binds NULL, matches nothing and emits 0.
    final String _sql = "SELECT COUNT(id) FROM Conversation WHERE queryIdentifier IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (queryIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DmFilter_enumToString(queryIdentifier));
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public PagingSource<Integer, Conversation> conversationsByQueryIdentifier(
      final DmFilter queryIdentifier) {
    // Pages follow the order the rows were written in (rowid).
    final String _sql = "SELECT * FROM Conversation WHERE queryIdentifier IN (?) ORDER BY rowid";
    // Bound once and shared by every data source that create() builds, so all pages use this
    // filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (queryIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __DmFilter_enumToString(queryIdentifier));
    }
    // The Room DataSource.Factory is adapted to Paging 3 and invoked once, so this call returns a
    // single PagingSource. After that source is invalidated, a new one must come from calling this
    // method again, as a Pager's source factory does.
    return new DataSource.Factory<Integer, Conversation>() {
      // Each call builds a new data source over the same bound statement.
      @Override
      public LimitOffsetDataSource<Conversation> create() {
        // @Transaction: each page load runs in one transaction. Any write to Conversation
        // invalidates the source so the pager reloads.
        return new LimitOffsetDataSource<Conversation>(__db, _statement, true, false, "Conversation") {
          @Override
          protected List<Conversation> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfQueryIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "queryIdentifier");
            final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(cursor, "messages");
            final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(cursor, "isUnread");
            final int _cursorIndexOfContactPublicKey = CursorUtil.getColumnIndexOrThrow(cursor, "contact_publicKey");
            final int _cursorIndexOfContactUserName = CursorUtil.getColumnIndexOrThrow(cursor, "contact_userName");
            final int _cursorIndexOfContactDescription = CursorUtil.getColumnIndexOrThrow(cursor, "contact_description");
            final int _cursorIndexOfContactAvatarUrl = CursorUtil.getColumnIndexOrThrow(cursor, "contact_avatarUrl");
            final int _cursorIndexOfContactIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "contact_isVerified");
            final int _cursorIndexOfContactIsReserved = CursorUtil.getColumnIndexOrThrow(cursor, "contact_isReserved");
            final int _cursorIndexOfContactCoinPriceBitcloutNanos = CursorUtil.getColumnIndexOrThrow(cursor, "contact_coinPriceBitcloutNanos");
            final int _cursorIndexOfContactCoinPriceUSD = CursorUtil.getColumnIndexOrThrow(cursor, "contact_coinPriceUSD");
            final int _cursorIndexOfContactCoinsInCirculation = CursorUtil.getColumnIndexOrThrow(cursor, "contact_coinsInCirculation");
            final int _cursorIndexOfContactTotalUSDLocked = CursorUtil.getColumnIndexOrThrow(cursor, "contact_totalUSDLocked");
            final int _cursorIndexOfContactMarketCapUSD = CursorUtil.getColumnIndexOrThrow(cursor, "contact_marketCapUSD");
            final int _cursorIndexOfContactFounderReward = CursorUtil.getColumnIndexOrThrow(cursor, "contact_founderReward");
            // Sized to the page's row count, so the list does not grow while it fills.
            final List<Conversation> _res = new ArrayList<Conversation>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Conversation _item;
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              final DmFilter _tmpQueryIdentifier;
              // As in getConversation, an unknown stored filter name throws here. That fails the
              // whole page load, not just this row.
              _tmpQueryIdentifier = __DmFilter_stringToEnum(cursor.getString(_cursorIndexOfQueryIdentifier));
              final List<BitcloutMessage> _tmpMessages;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfMessages)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfMessages);
              }
              _tmpMessages = __converters.jsonToBitcloutMessageList(_tmp);
              final boolean _tmpIsUnread;
              _tmpIsUnread = cursor.getInt(_cursorIndexOfIsUnread) != 0;
              // The contact is null only when all twelve contact_ columns are NULL.
              final User _tmpContact;
              if (cursor.isNull(_cursorIndexOfContactPublicKey) && cursor.isNull(_cursorIndexOfContactUserName) && cursor.isNull(_cursorIndexOfContactDescription) && cursor.isNull(_cursorIndexOfContactAvatarUrl) && cursor.isNull(_cursorIndexOfContactIsVerified) && cursor.isNull(_cursorIndexOfContactIsReserved) && cursor.isNull(_cursorIndexOfContactCoinPriceBitcloutNanos) && cursor.isNull(_cursorIndexOfContactCoinPriceUSD) && cursor.isNull(_cursorIndexOfContactCoinsInCirculation) && cursor.isNull(_cursorIndexOfContactTotalUSDLocked) && cursor.isNull(_cursorIndexOfContactMarketCapUSD) && cursor.isNull(_cursorIndexOfContactFounderReward)) {
                _tmpContact = null;
              } else {
                final String _tmpPublicKey;
                if (cursor.isNull(_cursorIndexOfContactPublicKey)) {
                  _tmpPublicKey = null;
                } else {
                  _tmpPublicKey = cursor.getString(_cursorIndexOfContactPublicKey);
                }
                final String _tmpUserName;
                if (cursor.isNull(_cursorIndexOfContactUserName)) {
                  _tmpUserName = null;
                } else {
                  _tmpUserName = cursor.getString(_cursorIndexOfContactUserName);
                }
                final String _tmpDescription;
                if (cursor.isNull(_cursorIndexOfContactDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = cursor.getString(_cursorIndexOfContactDescription);
                }
                final String _tmpAvatarUrl;
                if (cursor.isNull(_cursorIndexOfContactAvatarUrl)) {
                  _tmpAvatarUrl = null;
                } else {
                  _tmpAvatarUrl = cursor.getString(_cursorIndexOfContactAvatarUrl);
                }
                final boolean _tmpIsVerified;
                _tmpIsVerified = cursor.getInt(_cursorIndexOfContactIsVerified) != 0;
                final boolean _tmpIsReserved;
                _tmpIsReserved = cursor.getInt(_cursorIndexOfContactIsReserved) != 0;
                final long _tmpCoinPriceBitcloutNanos;
                _tmpCoinPriceBitcloutNanos = cursor.getLong(_cursorIndexOfContactCoinPriceBitcloutNanos);
                final float _tmpCoinPriceUSD;
                _tmpCoinPriceUSD = cursor.getFloat(_cursorIndexOfContactCoinPriceUSD);
                final float _tmpCoinsInCirculation;
                _tmpCoinsInCirculation = cursor.getFloat(_cursorIndexOfContactCoinsInCirculation);
                final float _tmpTotalUSDLocked;
                _tmpTotalUSDLocked = cursor.getFloat(_cursorIndexOfContactTotalUSDLocked);
                final float _tmpMarketCapUSD;
                _tmpMarketCapUSD = cursor.getFloat(_cursorIndexOfContactMarketCapUSD);
                final float _tmpFounderReward;
                _tmpFounderReward = cursor.getFloat(_cursorIndexOfContactFounderReward);
                _tmpContact = new User(_tmpPublicKey,_tmpUserName,_tmpDescription,_tmpAvatarUrl,_tmpIsVerified,_tmpIsReserved,_tmpCoinPriceBitcloutNanos,_tmpCoinPriceUSD,_tmpCoinsInCirculation,_tmpTotalUSDLocked,_tmpMarketCapUSD,_tmpFounderReward);
              }
              _item = new Conversation(_tmpId,_tmpQueryIdentifier,_tmpContact,_tmpMessages,_tmpIsUnread);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // No converter classes need to be supplied from outside; the Converters instance is created in
  // this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Every write and every filtered query goes through here. A DmFilter constant missing from this
  // switch throws IllegalArgumentException, so adding a constant needs a case here and in
  // __DmFilter_stringToEnum.
  private String __DmFilter_enumToString(DmFilter _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NEWEST:
        return "NEWEST";
        case YOUR_COIN:
        return "YOUR_COIN";
        case COIN_PRICE:
        return "COIN_PRICE";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of __DmFilter_enumToString, matching exact, case-sensitive text. Stored text such as
  // newest, or the old name of a renamed constant, throws IllegalArgumentException on read.
  private DmFilter __DmFilter_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "NEWEST":
        return DmFilter.NEWEST;
        case "YOUR_COIN":
        return DmFilter.YOUR_COIN;
        case "COIN_PRICE":
        return DmFilter.COIN_PRICE;
        default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
