/*
 * Room-backed storage for Login records keyed by publicKey, run against the RoomDatabase given to
 * the constructor. Inserts and updates go through adapters prepared in the constructor, and a
 * shared DELETE statement removes one login. Each write runs in its own transaction, so a failed
 * batch is rolled back. getLogin and getAllLogins bind their arguments at call time but query only
 * when the returned Single is subscribed, copying each cursor row into a Login with SQL NULL
 * mapped to a null string.
 */
package com.selteza.bitclout.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selteza.bitclout.data.models.Login;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDao_Impl extends LoginDao {
  // Every adapter, query and transaction below goes through this database.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so saving a login that conflicts with a stored row on a unique key
  // replaces that row instead of failing.
  private final EntityInsertionAdapter<Login> __insertionAdapterOfLogin;

  private final EntityDeletionOrUpdateAdapter<Login> __updateAdapterOfLogin;

  // Compiled once and reused through acquire and release on each delete call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLoginForPublicKey;

  public LoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogin = new EntityInsertionAdapter<Login>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Login` (`publicKey`,`btcDepositAddress`,`accessLevelHmac`,`encryptedSeedHex`,`lastAccessed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Login value) {
        // Positions follow the column list: 1 publicKey, 2 btcDepositAddress, 3 accessLevelHmac, 4
        // encryptedSeedHex, 5 lastAccessed. Each String may be null and then binds SQL NULL, while
        // lastAccessed is a primitive and is always bound.
        if (value.getPublicKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPublicKey());
        }
        if (value.getBtcDepositAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBtcDepositAddress());
        }
        if (value.getAccessLevelHmac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccessLevelHmac());
        }
        if (value.getEncryptedSeedHex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEncryptedSeedHex());
        }
        stmt.bindLong(5, value.getLastAccessed());
      }
    };
    this.__updateAdapterOfLogin = new EntityDeletionOrUpdateAdapter<Login>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by the entity's own publicKey, so an update rewrites the other
        // fields, including lastAccessed, but cannot change a row's key; if no row matches,
        // nothing changes and no error is raised.
        return "UPDATE OR ABORT `Login` SET `publicKey` = ?,`btcDepositAddress` = ?,`accessLevelHmac` = ?,`encryptedSeedHex` = ?,`lastAccessed` = ? WHERE `publicKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Login value) {
        if (value.getPublicKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPublicKey());
        }
        if (value.getBtcDepositAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBtcDepositAddress());
        }
        if (value.getAccessLevelHmac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccessLevelHmac());
        }
        if (value.getEncryptedSeedHex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEncryptedSeedHex());
        }
        stmt.bindLong(5, value.getLastAccessed());
        // The sixth placeholder is the WHERE value and repeats the key bound in slot 1.
        if (value.getPublicKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublicKey());
        }
      }
    };
    this.__preparedStmtOfDeleteLoginForPublicKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Login WHERE publicKey = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Login... login) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any login fails to insert, setTransactionSuccessful is skipped and endTransaction rolls
      // back the logins already written by this call.
      __insertionAdapterOfLogin.insert(login);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Login> logins) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch as insert, taking a List instead of varargs.
      __insertionAdapterOfLogin.insert(logins);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Login login) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so callers cannot tell whether a login was
      // actually found.
      __updateAdapterOfLogin.handle(login);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLoginForPublicKey(String publicKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoginForPublicKey.acquire();
    int _argIndex = 1;
    // A null key binds SQL NULL; publicKey = NULL is never true, so nothing is deleted.
    if (publicKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, publicKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement goes back for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteLoginForPublicKey.release(_stmt);
    }
  }

  @Override
  public Single<Login> getLogin(String publicKey) {
    final String _sql = "SELECT * FROM Login WHERE publicKey = ?";
    // The key is bound now, but the SELECT runs only on subscription, once for each subscriber.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key matches no row, so the Single then fails with EmptyResultSetException.
    if (publicKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicKey);
    }
    return RxRoom.createSingle(new Callable<Login>() {
      @Override
      public Login call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by column name once; a missing column throws instead of reading
          // the wrong field.
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfBtcDepositAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "btcDepositAddress");
          final int _cursorIndexOfAccessLevelHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "accessLevelHmac");
          final int _cursorIndexOfEncryptedSeedHex = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedSeedHex");
          final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
          final Login _result;
          // Only the first row of the cursor is read.
          if(_cursor.moveToFirst()) {
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final String _tmpBtcDepositAddress;
            if (_cursor.isNull(_cursorIndexOfBtcDepositAddress)) {
              _tmpBtcDepositAddress = null;
            } else {
              _tmpBtcDepositAddress = _cursor.getString(_cursorIndexOfBtcDepositAddress);
            }
            final String _tmpAccessLevelHmac;
            if (_cursor.isNull(_cursorIndexOfAccessLevelHmac)) {
              _tmpAccessLevelHmac = null;
            } else {
              _tmpAccessLevelHmac = _cursor.getString(_cursorIndexOfAccessLevelHmac);
            }
            final String _tmpEncryptedSeedHex;
            if (_cursor.isNull(_cursorIndexOfEncryptedSeedHex)) {
              _tmpEncryptedSeedHex = null;
            } else {
              _tmpEncryptedSeedHex = _cursor.getString(_cursorIndexOfEncryptedSeedHex);
            }
            final long _tmpLastAccessed;
            _tmpLastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
            _result = new Login(_tmpPublicKey,_tmpBtcDepositAddress,_tmpAccessLevelHmac,_tmpEncryptedSeedHex,_tmpLastAccessed);
          } else {
            _result = null;
          }
          // No row means the Single signals EmptyResultSetException instead of emitting null.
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
        // Returns the pooled query to Room when the callable is garbage-collected, because every
        // subscription reuses the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Login>> getAllLogins() {
    // Sorted with the largest lastAccessed first, so the first element is the login with the
    // highest lastAccessed value.
    final String _sql = "SELECT * FROM Login ORDER BY lastAccessed DESC";
    // The query has no placeholders, so it is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Login>>() {
      @Override
      public List<Login> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfBtcDepositAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "btcDepositAddress");
          final int _cursorIndexOfAccessLevelHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "accessLevelHmac");
          final int _cursorIndexOfEncryptedSeedHex = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedSeedHex");
          final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessed");
          // Sized to the row count; an empty table yields an empty list, not an error as in
          // getLogin.
          final List<Login> _result = new ArrayList<Login>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Login _item;
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final String _tmpBtcDepositAddress;
            if (_cursor.isNull(_cursorIndexOfBtcDepositAddress)) {
              _tmpBtcDepositAddress = null;
            } else {
              _tmpBtcDepositAddress = _cursor.getString(_cursorIndexOfBtcDepositAddress);
            }
            final String _tmpAccessLevelHmac;
            if (_cursor.isNull(_cursorIndexOfAccessLevelHmac)) {
              _tmpAccessLevelHmac = null;
            } else {
              _tmpAccessLevelHmac = _cursor.getString(_cursorIndexOfAccessLevelHmac);
            }
            final String _tmpEncryptedSeedHex;
            if (_cursor.isNull(_cursorIndexOfEncryptedSeedHex)) {
              _tmpEncryptedSeedHex = null;
            } else {
              _tmpEncryptedSeedHex = _cursor.getString(_cursorIndexOfEncryptedSeedHex);
            }
            final long _tmpLastAccessed;
            _tmpLastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
            _item = new Login(_tmpPublicKey,_tmpBtcDepositAddress,_tmpAccessLevelHmac,_tmpEncryptedSeedHex,_tmpLastAccessed);
            _result.add(_item);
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

  public static List<Class<?>> getRequiredConverters() {
    // Every column is a String or a long, so no type converters are declared.
    return Collections.emptyList();
  }
}
