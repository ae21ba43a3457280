/*
 * Room-backed storage for DecryptedMessage rows keyed by timestampNanos, run against the
 * RoomDatabase given to the constructor. The constructor prepares an insertion adapter, an update
 * adapter and a shared delete statement, and each write method wraps its work in a transaction so
 * a failure rolls back the whole call. The two reads bind their arguments immediately but query
 * only when the returned Single is subscribed. Each cursor row is copied column by column into a
 * DecryptedMessage, with SQL NULL becoming a null string.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selteza.bitclout.data.models.DecryptedMessage;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DecryptedMessageDao_Impl extends DecryptedMessageDao {
  // Every adapter, query and transaction below goes through this database.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a message that conflicts with a stored row on a unique key replaces
  // that row instead of failing.
  private final EntityInsertionAdapter<DecryptedMessage> __insertionAdapterOfDecryptedMessage;

  private final EntityDeletionOrUpdateAdapter<DecryptedMessage> __updateAdapterOfDecryptedMessage;

  // Compiled once and reused across delete calls through acquire and release instead of being
  // recompiled each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForPublicKey;

  public DecryptedMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDecryptedMessage = new EntityInsertionAdapter<DecryptedMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DecryptedMessage` (`timestampNanos`,`decryptedText`,`senderPublicKey`,`recipientPublicKey`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DecryptedMessage value) {
        // Placeholders are bound by position, so this order must match the column list above: 1
        // timestampNanos, 2 decryptedText, 3 senderPublicKey, 4 recipientPublicKey.
        stmt.bindLong(1, value.getTimestampNanos());
        if (value.getDecryptedText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDecryptedText());
        }
        if (value.getSenderPublicKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSenderPublicKey());
        }
        if (value.getRecipientPublicKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecipientPublicKey());
        }
      }
    };
    this.__updateAdapterOfDecryptedMessage = new EntityDeletionOrUpdateAdapter<DecryptedMessage>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses the entity's own timestampNanos, so an update rewrites the other
        // columns but never moves a row to a new timestamp; if no row matches, nothing changes and
        // no error is raised.
        return "UPDATE OR ABORT `DecryptedMessage` SET `timestampNanos` = ?,`decryptedText` = ?,`senderPublicKey` = ?,`recipientPublicKey` = ? WHERE `timestampNanos` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DecryptedMessage value) {
        stmt.bindLong(1, value.getTimestampNanos());
        if (value.getDecryptedText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDecryptedText());
        }
        if (value.getSenderPublicKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSenderPublicKey());
        }
        if (value.getRecipientPublicKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecipientPublicKey());
        }
        // The fifth placeholder is the WHERE value and repeats the timestamp bound in slot 1.
        stmt.bindLong(5, value.getTimestampNanos());
      }
    };
    this.__preparedStmtOfDeleteForPublicKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DecryptedMessage WHERE senderPublicKey = ? OR recipientPublicKey = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(DecryptedMessage... msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any message fails to insert, setTransactionSuccessful is skipped and endTransaction in
      // the finally block rolls back the rows already written by this call, so the batch is stored
      // whole or not at all.
      __insertionAdapterOfDecryptedMessage.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends DecryptedMessage> msgs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch as insert, taking a List instead of varargs.
      __insertionAdapterOfDecryptedMessage.insert(msgs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DecryptedMessage msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is not passed back, so callers cannot tell whether any
      // row matched.
      __updateAdapterOfDecryptedMessage.handle(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForPublicKey(String publicKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForPublicKey.acquire();
    // The one key fills both placeholders, so a message is deleted whether the key is its sender
    // or its recipient. A null key binds SQL NULL, and because NULL = NULL is not true in SQL,
    // nothing is deleted.
    int _argIndex = 1;
    if (publicKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, publicKey);
    }
    _argIndex = 2;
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
      // Releasing in finally returns the shared statement even when the delete throws, so later
      // calls can acquire it again.
      __preparedStmtOfDeleteForPublicKey.release(_stmt);
    }
  }

  @Override
  public Single<DecryptedMessage> getDecryptedMessage(long timestampNanos) {
    final String _sql = "SELECT * FROM DecryptedMessage WHERE timestampNanos = ?";
    // The argument is bound now, at call time, but the query runs only when the Single is
    // subscribed, and it runs again for each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestampNanos);
    return RxRoom.createSingle(new Callable<DecryptedMessage>() {
      @Override
      public DecryptedMessage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before any row is read; a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfTimestampNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampNanos");
          final int _cursorIndexOfDecryptedText = CursorUtil.getColumnIndexOrThrow(_cursor, "decryptedText");
          final int _cursorIndexOfSenderPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "senderPublicKey");
          final int _cursorIndexOfRecipientPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientPublicKey");
          final DecryptedMessage _result;
          // Only the first row is read, so if several rows shared a timestamp just one of them
          // would be returned.
          if(_cursor.moveToFirst()) {
            final long _tmpTimestampNanos;
            _tmpTimestampNanos = _cursor.getLong(_cursorIndexOfTimestampNanos);
            final String _tmpDecryptedText;
            if (_cursor.isNull(_cursorIndexOfDecryptedText)) {
              _tmpDecryptedText = null;
            } else {
              _tmpDecryptedText = _cursor.getString(_cursorIndexOfDecryptedText);
            }
            final String _tmpSenderPublicKey;
            if (_cursor.isNull(_cursorIndexOfSenderPublicKey)) {
              _tmpSenderPublicKey = null;
            } else {
              _tmpSenderPublicKey = _cursor.getString(_cursorIndexOfSenderPublicKey);
            }
            final String _tmpRecipientPublicKey;
            if (_cursor.isNull(_cursorIndexOfRecipientPublicKey)) {
              _tmpRecipientPublicKey = null;
            } else {
              _tmpRecipientPublicKey = _cursor.getString(_cursorIndexOfRecipientPublicKey);
            }
            _result = new DecryptedMessage(_tmpTimestampNanos,_tmpDecryptedText,_tmpSenderPublicKey,_tmpRecipientPublicKey);
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException, so the Single fails instead of
          // emitting null, which RxJava Singles cannot emit.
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
        // Returns the pooled query to Room when the callable is garbage-collected, not after each
        // run, because the same bound statement serves every subscription.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DecryptedMessage>> getDecryptedMessages(final List<Long> timestamps) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Adds one placeholder per timestamp: for three timestamps the SQL ends in IN (?,?,?),
    // argCount is 3, and the values are bound at positions 1, 2 and 3 in list order.
    _stringBuilder.append("SELECT * FROM DecryptedMessage WHERE timestampNanos IN (");
    final int _inputSize = timestamps.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : timestamps) {
      // A null element binds SQL NULL, which matches no row under IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<DecryptedMessage>>() {
      @Override
      public List<DecryptedMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestampNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampNanos");
          final int _cursorIndexOfDecryptedText = CursorUtil.getColumnIndexOrThrow(_cursor, "decryptedText");
          final int _cursorIndexOfSenderPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "senderPublicKey");
          final int _cursorIndexOfRecipientPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientPublicKey");
          // Rows come back in SQLite's order, not the input list's order. A timestamp listed twice
          // still yields its row only once, unmatched timestamps are simply absent, and no match
          // at all gives an empty list rather than an error.
          final List<DecryptedMessage> _result = new ArrayList<DecryptedMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DecryptedMessage _item_1;
            final long _tmpTimestampNanos;
            _tmpTimestampNanos = _cursor.getLong(_cursorIndexOfTimestampNanos);
            final String _tmpDecryptedText;
            if (_cursor.isNull(_cursorIndexOfDecryptedText)) {
              _tmpDecryptedText = null;
            } else {
              _tmpDecryptedText = _cursor.getString(_cursorIndexOfDecryptedText);
            }
            final String _tmpSenderPublicKey;
            if (_cursor.isNull(_cursorIndexOfSenderPublicKey)) {
              _tmpSenderPublicKey = null;
            } else {
              _tmpSenderPublicKey = _cursor.getString(_cursorIndexOfSenderPublicKey);
            }
            final String _tmpRecipientPublicKey;
            if (_cursor.isNull(_cursorIndexOfRecipientPublicKey)) {
              _tmpRecipientPublicKey = null;
            } else {
              _tmpRecipientPublicKey = _cursor.getString(_cursorIndexOfRecipientPublicKey);
            }
            _item_1 = new DecryptedMessage(_tmpTimestampNanos,_tmpDecryptedText,_tmpSenderPublicKey,_tmpRecipientPublicKey);
            _result.add(_item_1);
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
    // No type converters are needed because every column maps to a long or a String.
    return Collections.emptyList();
  }
}
