/*
 * Stores notification records in one SQLite table through Room and rebuilds them from rows. Each
 * record becomes 23 columns. Scalar fields are stored directly and enums as their constant names.
 * Posts, users and affected-key lists are stored as JSON text through Converters. The nested
 * metadata objects become prefixed columns that are all NULL when the object is absent. Writes go
 * through an insert-or-replace adapter, two update adapters that find rows by `index`, and a
 * shared delete statement, each inside a transaction. Reads come back as an RxJava Observable that
 * re-queries after table changes, or as Paging sources ordered by descending `index`, with an
 * optional filter by notification type.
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
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selteza.bitclout.data.dto.NotificationType;
import com.selteza.bitclout.data.local.Converters;
import com.selteza.bitclout.data.models.AffectedKey;
import com.selteza.bitclout.data.models.BitcloutNotification;
import com.selteza.bitclout.data.models.CreatorCoinTransferMetadata;
import com.selteza.bitclout.data.models.CreatorCoinTxMetadata;
import com.selteza.bitclout.data.models.NFTBidAcceptedMetadata;
import com.selteza.bitclout.data.models.NFTMetadata;
import com.selteza.bitclout.data.models.NotificationMetaData;
import com.selteza.bitclout.data.models.NotificationPostUpdate;
import com.selteza.bitclout.data.models.Post;
import com.selteza.bitclout.data.models.TransactionType;
import com.selteza.bitclout.data.models.User;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The deprecation suppression covers the DataSource-based paging API that the two paged queries
 * below use to build their PagingSource results.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl extends NotificationDao {
  // Every adapter and statement below is bound to this database. Each write opens its transaction
  // on it, and its change tracking drives re-emission in getNotifications and invalidation of the
  // paged sources.
  private final RoomDatabase __db;

  // One adapter serves both insert and insertAll. Its bind method fills the 23 placeholders in
  // exactly the order of the column list in its query.
  private final EntityInsertionAdapter<BitcloutNotification> __insertionAdapterOfBitcloutNotification;

  // This single Converters instance does every JSON conversion in both directions: posts, users
  // and affected-key lists. It is created here rather than passed in, which is why
  // getRequiredConverters reports no converter classes.
  private final Converters __converters = new Converters();

  // Partial update for a NotificationPostUpdate. It writes only the `index` and `affectedPost`
  // columns of the matching row and leaves the other 21 columns as they are.
  private final EntityDeletionOrUpdateAdapter<NotificationPostUpdate> __updateAdapterOfNotificationPostUpdateAsBitcloutNotification;

  // Full update that rewrites all 23 columns of the row whose `index` equals the notification's
  // index.
  private final EntityDeletionOrUpdateAdapter<BitcloutNotification> __updateAdapterOfBitcloutNotification;

  // A compiled DELETE that deleteNotifications borrows with acquire and hands back with release on
  // each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotifications;

  // Only builds the adapters and the statement. No SQL runs until one of the DAO methods is
  // called, so constructing this object costs nothing at the database level.
  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The query and the bind method must agree on position. Placeholder n receives the column
    // named n-th in the INSERT list, so a new column needs a new name, a new placeholder and a new
    // bind at the matching index.
    this.__insertionAdapterOfBitcloutNotification = new EntityInsertionAdapter<BitcloutNotification>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing row on a unique constraint
        // makes SQLite delete the old row and write the new one. Inserting a notification that is
        // already stored therefore overwrites it instead of failing. The prefixes show nesting:
        // metadata_ columns belong to the metadata object, and metadata_metadata_ columns belong
        // to the creator coin transfer object inside it.
        return "INSERT OR REPLACE INTO `BitcloutNotification` (`transaction`,`index`,`notificationType`,`affectedPost`,`affectedPostParent`,`relatedUser`,`metadata_blockHashHex`,`metadata_txnIndexInBlock`,`metadata_transactionType`,`metadata_affectedPublicKeys`,`metadata_basicTransferOutputNanos`,`metadata_submitPostHashBeingModified`,`metadata_likePostHashHex`,`metadata_metadata_creatorUsername`,`metadata_metadata_coinTransferNanos`,`metadata_metadata_diamondLevel`,`metadata_bitcloutToSellNanos`,`metadata_nftPostHashHex`,`metadata_bidAmountNanos`,`metadata_nftSerialNumber`,`metadata_AcceptedNftPostHashHex`,`metadata_acceptedBidAmountNanos`,`metadata_acceptedNftSerialNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BitcloutNotification value) {
        // bindString does not accept null, so each nullable text field takes its own bindNull
        // branch instead of being passed through.
        if (value.getTransaction() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTransaction());
        }
        // The index is a primitive and always gets a number. The update adapters match rows on it,
        // and the paged queries sort by it.
        stmt.bindLong(2, value.getIndex());
        // The type is stored by constant name, for example LIKE as "LIKE". Reading maps the text
        // back through __NotificationType_stringToEnum, which throws on a name it does not list.
        // Renaming a constant would therefore make rows stored under the old name unreadable.
        if (value.getNotificationType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __NotificationType_enumToString(value.getNotificationType()));
        }
        final String _tmp;
        // The post becomes JSON text. A null result from the converter is stored as SQL NULL, and
        // the readers hand the text, or null, back to jsonToNullablePost.
        _tmp = __converters.fromNullablePostToJson(value.getAffectedPost());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        // The parent post is a separate column with the same JSON handling as the affected post,
        // so the two can be null independently.
        _tmp_1 = __converters.fromNullablePostToJson(value.getAffectedPostParent());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        // The related user is stored as JSON through its own converter pair.
        // fromNullableUserToJson writes it here, and jsonToNullableUser reads it back.
        _tmp_2 = __converters.fromNullableUserToJson(value.getRelatedUser());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // The metadata object is spread over columns 7 to 23. Column 7 stays in this branch as
        // NULL when the block hash is null, so a present object can still leave many of its
        // columns NULL.
        final NotificationMetaData _tmpMetaData = value.getMetaData();
        if (_tmpMetaData != null) {
          if (_tmpMetaData.getBlockHashHex() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpMetaData.getBlockHashHex());
          }
          // Whenever metadata exists, its block transaction index is bound as a number. Column 8
          // is therefore never NULL for a stored metadata object. The readers rely on this to tell
          // "metadata present" from "no metadata", because they treat metadata as absent only when
          // all 17 of its columns are NULL.
          stmt.bindLong(8, _tmpMetaData.getTxnIndexInBlock());
          if (_tmpMetaData.getTransactionType() == null) {
            stmt.bindNull(9);
          } else {
            // The transaction type is stored by name through the same kind of switch as the
            // notification type. Only BASIC_TRANSFER and UNKNOWN are mapped, and any other
            // constant throws.
            stmt.bindString(9, __TransactionType_enumToString(_tmpMetaData.getTransactionType()));
          }
          final String _tmp_3;
          // The whole list of affected keys is stored as one JSON string in column 10, not as
          // separate rows. It cannot be searched with SQL without parsing the text.
          _tmp_3 = __converters.fromAffectedKeyListToJson(_tmpMetaData.getAffectedPublicKeys());
          if (_tmp_3 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_3);
          }
          // This is a boxed Long, so a null value is kept as SQL NULL instead of being stored as a
          // number.
          if (_tmpMetaData.getBasicTransferOutputNanos() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpMetaData.getBasicTransferOutputNanos());
          }
          if (_tmpMetaData.getSubmitPostHashBeingModified() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpMetaData.getSubmitPostHashBeingModified());
          }
          if (_tmpMetaData.getLikePostHashHex() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpMetaData.getLikePostHashHex());
          }
          // Columns 14 to 16 belong to the creator coin transfer object. If the object is absent,
          // all three get NULL. If it is present, columns 15 and 16 always get numbers, so the
          // read side can rebuild the object even when its username is null.
          final CreatorCoinTransferMetadata _tmpCreatorCoinTransferMetadata = _tmpMetaData.getCreatorCoinTransferMetadata();
          if (_tmpCreatorCoinTransferMetadata != null) {
            if (_tmpCreatorCoinTransferMetadata.getCreatorUsername() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpCreatorCoinTransferMetadata.getCreatorUsername());
            }
            stmt.bindLong(15, _tmpCreatorCoinTransferMetadata.getCoinTransferNanos());
            stmt.bindLong(16, _tmpCreatorCoinTransferMetadata.getDiamondLevel());
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
          // Column 17 alone stands for this object. The readers create it exactly when this column
          // is not NULL, so an absent object and a stored amount are never confused.
          final CreatorCoinTxMetadata _tmpCreatorCoinTxMetadata = _tmpMetaData.getCreatorCoinTxMetadata();
          if (_tmpCreatorCoinTxMetadata != null) {
            stmt.bindLong(17, _tmpCreatorCoinTxMetadata.getBitcloutToSellNanos());
          } else {
            stmt.bindNull(17);
          }
          // Columns 18 to 20 hold the NFT bid metadata. When it is present, the bid amount and
          // serial number are always numbers, which marks the group as present on read even when
          // the post hash is null.
          final NFTMetadata _tmpNftMetadata = _tmpMetaData.getNftMetadata();
          if (_tmpNftMetadata != null) {
            if (_tmpNftMetadata.getNftPostHashHex() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpNftMetadata.getNftPostHashHex());
            }
            stmt.bindLong(19, _tmpNftMetadata.getBidAmountNanos());
            stmt.bindLong(20, _tmpNftMetadata.getNftSerialNumber());
          } else {
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
          // Columns 21 to 23 hold the accepted-bid group under the same rule: NULL in all three
          // when the object is absent, numbers in 22 and 23 when it is present.
          final NFTBidAcceptedMetadata _tmpNftBidAcceptedMetadata = _tmpMetaData.getNftBidAcceptedMetadata();
          if (_tmpNftBidAcceptedMetadata != null) {
            if (_tmpNftBidAcceptedMetadata.getAcceptedNftPostHashHex() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpNftBidAcceptedMetadata.getAcceptedNftPostHashHex());
            }
            stmt.bindLong(22, _tmpNftBidAcceptedMetadata.getAcceptedBidAmountNanos());
            stmt.bindLong(23, _tmpNftBidAcceptedMetadata.getAcceptedNftSerialNumber());
          } else {
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
          }
        } else {
          // Every one of the 17 metadata positions is still bound when there is no metadata. In a
          // batch, each entity is bound into the same compiled statement in turn, so binding NULL
          // everywhere keeps a previous notification's values from carrying over into this row.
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
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    // The only update path for a NotificationPostUpdate. Both updateNotificationPostLike and
    // updateNotificationPostDiamonds run through it, so the two differ only in name.
    this.__updateAdapterOfNotificationPostUpdateAsBitcloutNotification = new EntityDeletionOrUpdateAdapter<NotificationPostUpdate>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops this statement, undoes its changes and
        // throws. If no row matches, nothing changes and no error is raised. For example, updating
        // index 42 when only rows 1 to 40 exist is a silent no-op.
        return "UPDATE OR ABORT `BitcloutNotification` SET `index` = ?,`affectedPost` = ? WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationPostUpdate value) {
        // The same index goes into position 1, the SET, and position 3, the WHERE. The `index`
        // column is therefore rewritten with the value it already has, and only `affectedPost`
        // really changes.
        stmt.bindLong(1, value.getIndex());
        final String _tmp;
        _tmp = __converters.fromNullablePostToJson(value.getAffectedPost());
        // A null post clears the stored JSON to NULL instead of leaving the old post in place.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getIndex());
      }
    };
    // Rewrites a whole row. Because the WHERE clause takes the object's own index, this cannot
    // move a notification to a different index: an object whose index matches no row updates
    // nothing.
    this.__updateAdapterOfBitcloutNotification = new EntityDeletionOrUpdateAdapter<BitcloutNotification>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert's column order, so positions 1 to 23 line up with the
        // insert adapter's binding, and position 24 feeds only the WHERE clause.
        return "UPDATE OR ABORT `BitcloutNotification` SET `transaction` = ?,`index` = ?,`notificationType` = ?,`affectedPost` = ?,`affectedPostParent` = ?,`relatedUser` = ?,`metadata_blockHashHex` = ?,`metadata_txnIndexInBlock` = ?,`metadata_transactionType` = ?,`metadata_affectedPublicKeys` = ?,`metadata_basicTransferOutputNanos` = ?,`metadata_submitPostHashBeingModified` = ?,`metadata_likePostHashHex` = ?,`metadata_metadata_creatorUsername` = ?,`metadata_metadata_coinTransferNanos` = ?,`metadata_metadata_diamondLevel` = ?,`metadata_bitcloutToSellNanos` = ?,`metadata_nftPostHashHex` = ?,`metadata_bidAmountNanos` = ?,`metadata_nftSerialNumber` = ?,`metadata_AcceptedNftPostHashHex` = ?,`metadata_acceptedBidAmountNanos` = ?,`metadata_acceptedNftSerialNumber` = ? WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BitcloutNotification value) {
        // Positions 1 to 23 are bound exactly as in the insert adapter. A change to how any column
        // is written has to be made in both adapters and in all three read mappings.
        if (value.getTransaction() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTransaction());
        }
        stmt.bindLong(2, value.getIndex());
        if (value.getNotificationType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __NotificationType_enumToString(value.getNotificationType()));
        }
        final String _tmp;
        _tmp = __converters.fromNullablePostToJson(value.getAffectedPost());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.fromNullablePostToJson(value.getAffectedPostParent());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.fromNullableUserToJson(value.getRelatedUser());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // The same all-or-nothing metadata layout as on insert applies here. An update that sets
        // metadata to null clears all 17 metadata columns of the stored row.
        final NotificationMetaData _tmpMetaData = value.getMetaData();
        if (_tmpMetaData != null) {
          if (_tmpMetaData.getBlockHashHex() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpMetaData.getBlockHashHex());
          }
          stmt.bindLong(8, _tmpMetaData.getTxnIndexInBlock());
          if (_tmpMetaData.getTransactionType() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, __TransactionType_enumToString(_tmpMetaData.getTransactionType()));
          }
          final String _tmp_3;
          _tmp_3 = __converters.fromAffectedKeyListToJson(_tmpMetaData.getAffectedPublicKeys());
          if (_tmp_3 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_3);
          }
          if (_tmpMetaData.getBasicTransferOutputNanos() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpMetaData.getBasicTransferOutputNanos());
          }
          if (_tmpMetaData.getSubmitPostHashBeingModified() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpMetaData.getSubmitPostHashBeingModified());
          }
          if (_tmpMetaData.getLikePostHashHex() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpMetaData.getLikePostHashHex());
          }
          final CreatorCoinTransferMetadata _tmpCreatorCoinTransferMetadata = _tmpMetaData.getCreatorCoinTransferMetadata();
          if (_tmpCreatorCoinTransferMetadata != null) {
            if (_tmpCreatorCoinTransferMetadata.getCreatorUsername() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpCreatorCoinTransferMetadata.getCreatorUsername());
            }
            stmt.bindLong(15, _tmpCreatorCoinTransferMetadata.getCoinTransferNanos());
            stmt.bindLong(16, _tmpCreatorCoinTransferMetadata.getDiamondLevel());
          } else {
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
          }
          final CreatorCoinTxMetadata _tmpCreatorCoinTxMetadata = _tmpMetaData.getCreatorCoinTxMetadata();
          if (_tmpCreatorCoinTxMetadata != null) {
            stmt.bindLong(17, _tmpCreatorCoinTxMetadata.getBitcloutToSellNanos());
          } else {
            stmt.bindNull(17);
          }
          final NFTMetadata _tmpNftMetadata = _tmpMetaData.getNftMetadata();
          if (_tmpNftMetadata != null) {
            if (_tmpNftMetadata.getNftPostHashHex() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpNftMetadata.getNftPostHashHex());
            }
            stmt.bindLong(19, _tmpNftMetadata.getBidAmountNanos());
            stmt.bindLong(20, _tmpNftMetadata.getNftSerialNumber());
          } else {
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
          final NFTBidAcceptedMetadata _tmpNftBidAcceptedMetadata = _tmpMetaData.getNftBidAcceptedMetadata();
          if (_tmpNftBidAcceptedMetadata != null) {
            if (_tmpNftBidAcceptedMetadata.getAcceptedNftPostHashHex() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpNftBidAcceptedMetadata.getAcceptedNftPostHashHex());
            }
            stmt.bindLong(22, _tmpNftBidAcceptedMetadata.getAcceptedBidAmountNanos());
            stmt.bindLong(23, _tmpNftBidAcceptedMetadata.getAcceptedNftSerialNumber());
          } else {
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
          }
        } else {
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
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // The index is bound a second time for the WHERE clause. It matches the value written to
        // position 2, so the row keeps its index.
        stmt.bindLong(24, value.getIndex());
      }
    };
    // SharedSQLiteStatement compiles the DELETE once and lends it out. Each acquire must be
    // matched by a release, or later calls cannot reuse the compiled statement.
    this.__preparedStmtOfDeleteNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole notification table. Paged sources
        // and the Observable over this table are then notified of the change.
        final String _query = "DELETE FROM BitcloutNotification";
        return _query;
      }
    };
  }

  // All given notifications are written in one transaction. If any insert throws,
  // setTransactionSuccessful is never reached and endTransaction rolls back, so none of them are
  // kept. An empty array commits a transaction that writes nothing.
  @Override
  public void insert(final BitcloutNotification... notifications) {
    // This is Room's guard against running a blocking DAO call inside a coroutine-based
    // transaction on the same thread. It throws instead of risking a deadlock on the database
    // lock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element goes through the INSERT OR REPLACE statement, so two array entries that
      // collide leave only the one written last.
      __insertionAdapterOfBitcloutNotification.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The same as insert, but for a list. The bounded wildcard lets callers pass a list of any
  // BitcloutNotification subtype.
  @Override
  public void insertAll(final List<? extends BitcloutNotification> notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written in iteration order inside the one transaction. A failure on any
      // element rolls back the ones already written.
      __insertionAdapterOfBitcloutNotification.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The update runs lazily. Completable.fromCallable touches the database only when subscribed, on
  // whichever thread the subscription runs, and each new subscription runs the update again. A
  // thrown exception reaches the subscriber as an error signal.
  @Override
  public Completable updateNotificationPostLike(final NotificationPostUpdate notification) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Unlike the blocking writes, this path has no suspending-transaction check. It only opens
        // a transaction around the single partial update.
        __db.beginTransaction();
        try {
          // handle returns the count of changed rows, which is dropped here. The Completable
          // completes the same way whether or not a row with that index existed.
          __updateAdapterOfNotificationPostUpdateAsBitcloutNotification.handle(notification);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Its body is identical to updateNotificationPostLike. Both write only the post JSON through the
  // same partial update adapter, so a caller's choice between them does not change what is stored.
  @Override
  public Completable updateNotificationPostDiamonds(final NotificationPostUpdate notification) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNotificationPostUpdateAsBitcloutNotification.handle(notification);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // A blocking full-row update inside its own transaction. An exception from OR ABORT rolls back
  // before endTransaction returns and then reaches the caller.
  @Override
  public void update(final BitcloutNotification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows changed is not returned, so callers cannot tell whether the index
      // matched any row.
      __updateAdapterOfBitcloutNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction starts and released in finally only after
  // endTransaction. It is returned to the shared pool even when the delete throws.
  @Override
  public void deleteNotifications() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifications.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded. Deleting from an empty table succeeds quietly.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotifications.release(_stmt);
    }
  }

  // RxRoom runs the query on subscription and again each time the named table changes, each time
  // emitting the full list. There is no ORDER BY, so the order of the list is whatever SQLite
  // returns, unlike the paged queries, which sort by `index`.
  @Override
  public Observable<List<BitcloutNotification>> getNotifications() {
    final String _sql = "SELECT * FROM BitcloutNotification";
    // The query has no placeholders, so it is acquired with zero arguments. The same acquired
    // query is reused for every re-run of the Observable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array decides which writes cause re-emission. The false flag tells RxRoom
    // that the query does not need to run inside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"BitcloutNotification"}, new Callable<List<BitcloutNotification>>() {
      @Override
      public List<BitcloutNotification> call() throws Exception {
        // The cursor covers the whole table. It is built fresh on each re-run of this callable and
        // closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 23 column positions are looked up once per query, before the row loop.
          // getColumnIndexOrThrow throws if the table lacks a named column, which stops the whole
          // read instead of producing half-filled objects.
          final int _cursorIndexOfTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
          final int _cursorIndexOfAffectedPost = CursorUtil.getColumnIndexOrThrow(_cursor, "affectedPost");
          final int _cursorIndexOfAffectedPostParent = CursorUtil.getColumnIndexOrThrow(_cursor, "affectedPostParent");
          final int _cursorIndexOfRelatedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedUser");
          final int _cursorIndexOfBlockHashHex = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_blockHashHex");
          final int _cursorIndexOfTxnIndexInBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_txnIndexInBlock");
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_transactionType");
          final int _cursorIndexOfAffectedPublicKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_affectedPublicKeys");
          final int _cursorIndexOfBasicTransferOutputNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_basicTransferOutputNanos");
          final int _cursorIndexOfSubmitPostHashBeingModified = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_submitPostHashBeingModified");
          final int _cursorIndexOfLikePostHashHex = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_likePostHashHex");
          final int _cursorIndexOfMetadataCreatorUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_metadata_creatorUsername");
          final int _cursorIndexOfCoinTransferNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_metadata_coinTransferNanos");
          final int _cursorIndexOfDiamondLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_metadata_diamondLevel");
          final int _cursorIndexOfBitcloutToSellNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_bitcloutToSellNanos");
          final int _cursorIndexOfNftPostHashHex = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_nftPostHashHex");
          final int _cursorIndexOfBidAmountNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_bidAmountNanos");
          final int _cursorIndexOfNftSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_nftSerialNumber");
          final int _cursorIndexOfAcceptedNftPostHashHex = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_AcceptedNftPostHashHex");
          final int _cursorIndexOfAcceptedBidAmountNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_acceptedBidAmountNanos");
          final int _cursorIndexOfAcceptedNftSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_acceptedNftSerialNumber");
          // The list is sized to the row count, so filling it never reallocates. An empty table
          // yields an empty list, not null.
          final List<BitcloutNotification> _result = new ArrayList<BitcloutNotification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BitcloutNotification _item;
            final String _tmpTransaction;
            // Text columns are tested with isNull before reading, so a stored NULL becomes a Java
            // null.
            if (_cursor.isNull(_cursorIndexOfTransaction)) {
              _tmpTransaction = null;
            } else {
              _tmpTransaction = _cursor.getString(_cursorIndexOfTransaction);
            }
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final NotificationType _tmpNotificationType;
            // The stored name is mapped back to the enum. An unlisted name throws
            // IllegalArgumentException from inside the callable, which ends this query run and
            // reaches the subscriber as an error.
            _tmpNotificationType = __NotificationType_stringToEnum(_cursor.getString(_cursorIndexOfNotificationType));
            final Post _tmpAffectedPost;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAffectedPost)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAffectedPost);
            }
            // The parsed post comes entirely from the converter. A NULL column passes null in, and
            // what comes back for it is up to jsonToNullablePost.
            _tmpAffectedPost = __converters.jsonToNullablePost(_tmp);
            final Post _tmpAffectedPostParent;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAffectedPostParent)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAffectedPostParent);
            }
            _tmpAffectedPostParent = __converters.jsonToNullablePost(_tmp_1);
            final User _tmpRelatedUser;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedUser)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedUser);
            }
            _tmpRelatedUser = __converters.jsonToNullableUser(_tmp_2);
            final NotificationMetaData _tmpMetaData;
            // Metadata is treated as absent only if all 17 of its columns are NULL. The writers
            // always store a number in column 8 for present metadata, so stored metadata always
            // reads back as an object and absent metadata reads back as null. For example, a row
            // whose only non-NULL metadata column is metadata_txnIndexInBlock = 5 still yields a
            // NotificationMetaData with txnIndexInBlock 5.
            if (_cursor.isNull(_cursorIndexOfBlockHashHex) && _cursor.isNull(_cursorIndexOfTxnIndexInBlock) && _cursor.isNull(_cursorIndexOfTransactionType) && _cursor.isNull(_cursorIndexOfAffectedPublicKeys) && _cursor.isNull(_cursorIndexOfBasicTransferOutputNanos) && _cursor.isNull(_cursorIndexOfSubmitPostHashBeingModified) && _cursor.isNull(_cursorIndexOfLikePostHashHex) && _cursor.isNull(_cursorIndexOfMetadataCreatorUsername) && _cursor.isNull(_cursorIndexOfCoinTransferNanos) && _cursor.isNull(_cursorIndexOfDiamondLevel) && _cursor.isNull(_cursorIndexOfBitcloutToSellNanos) && _cursor.isNull(_cursorIndexOfNftPostHashHex) && _cursor.isNull(_cursorIndexOfBidAmountNanos) && _cursor.isNull(_cursorIndexOfNftSerialNumber) && _cursor.isNull(_cursorIndexOfAcceptedNftPostHashHex) && _cursor.isNull(_cursorIndexOfAcceptedBidAmountNanos) && _cursor.isNull(_cursorIndexOfAcceptedNftSerialNumber)) {
              _tmpMetaData = null;
            } else {
              final String _tmpBlockHashHex;
              if (_cursor.isNull(_cursorIndexOfBlockHashHex)) {
                _tmpBlockHashHex = null;
              } else {
                _tmpBlockHashHex = _cursor.getString(_cursorIndexOfBlockHashHex);
              }
              final long _tmpTxnIndexInBlock;
              // This primitive field is read without an isNull test. Within this branch, the
              // writers guarantee the column holds a number.
              _tmpTxnIndexInBlock = _cursor.getLong(_cursorIndexOfTxnIndexInBlock);
              final TransactionType _tmpTransactionType;
              _tmpTransactionType = __TransactionType_stringToEnum(_cursor.getString(_cursorIndexOfTransactionType));
              final List<AffectedKey> _tmpAffectedPublicKeys;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfAffectedPublicKeys)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfAffectedPublicKeys);
              }
              // The whole JSON array is parsed back into a list by the converter. A NULL column
              // passes null to jsonToAffectedKeyList.
              _tmpAffectedPublicKeys = __converters.jsonToAffectedKeyList(_tmp_3);
              final Long _tmpBasicTransferOutputNanos;
              if (_cursor.isNull(_cursorIndexOfBasicTransferOutputNanos)) {
                _tmpBasicTransferOutputNanos = null;
              } else {
                // Because the field is a boxed Long, the isNull test above keeps NULL distinct
                // from zero, which the primitive fields cannot do.
                _tmpBasicTransferOutputNanos = _cursor.getLong(_cursorIndexOfBasicTransferOutputNanos);
              }
              final String _tmpSubmitPostHashBeingModified;
              if (_cursor.isNull(_cursorIndexOfSubmitPostHashBeingModified)) {
                _tmpSubmitPostHashBeingModified = null;
              } else {
                _tmpSubmitPostHashBeingModified = _cursor.getString(_cursorIndexOfSubmitPostHashBeingModified);
              }
              final String _tmpLikePostHashHex;
              if (_cursor.isNull(_cursorIndexOfLikePostHashHex)) {
                _tmpLikePostHashHex = null;
              } else {
                _tmpLikePostHashHex = _cursor.getString(_cursorIndexOfLikePostHashHex);
              }
              final CreatorCoinTransferMetadata _tmpCreatorCoinTransferMetadata;
              // The creator coin transfer object is rebuilt only if at least one of its three
              // columns is non-NULL. The writers always store numbers in two of them when the
              // object exists, so present and absent objects round-trip exactly.
              if (_cursor.isNull(_cursorIndexOfMetadataCreatorUsername) && _cursor.isNull(_cursorIndexOfCoinTransferNanos) && _cursor.isNull(_cursorIndexOfDiamondLevel)) {
                _tmpCreatorCoinTransferMetadata = null;
              } else {
                final String _tmpCreatorUsername;
                if (_cursor.isNull(_cursorIndexOfMetadataCreatorUsername)) {
                  _tmpCreatorUsername = null;
                } else {
                  _tmpCreatorUsername = _cursor.getString(_cursorIndexOfMetadataCreatorUsername);
                }
                final long _tmpCoinTransferNanos;
                _tmpCoinTransferNanos = _cursor.getLong(_cursorIndexOfCoinTransferNanos);
                final int _tmpDiamondLevel;
                _tmpDiamondLevel = _cursor.getInt(_cursorIndexOfDiamondLevel);
                _tmpCreatorCoinTransferMetadata = new CreatorCoinTransferMetadata(_tmpCreatorUsername,_tmpCoinTransferNanos,_tmpDiamondLevel);
              }
              final CreatorCoinTxMetadata _tmpCreatorCoinTxMetadata;
              // A single column decides this object. If column 17 holds a value, the object is
              // created with it. If not, it stays null even when other metadata is present.
              if (!(_cursor.isNull(_cursorIndexOfBitcloutToSellNanos))) {
                final long _tmpBitcloutToSellNanos;
                _tmpBitcloutToSellNanos = _cursor.getLong(_cursorIndexOfBitcloutToSellNanos);
                _tmpCreatorCoinTxMetadata = new CreatorCoinTxMetadata(_tmpBitcloutToSellNanos);
              } else {
                _tmpCreatorCoinTxMetadata = null;
              }
              final NFTMetadata _tmpNftMetadata;
              // The NFT bid group follows the same three-column all-NULL test. A row can carry
              // metadata with no NFT object, and this test keeps that object null.
              if (_cursor.isNull(_cursorIndexOfNftPostHashHex) && _cursor.isNull(_cursorIndexOfBidAmountNanos) && _cursor.isNull(_cursorIndexOfNftSerialNumber)) {
                _tmpNftMetadata = null;
              } else {
                final String _tmpNftPostHashHex;
                if (_cursor.isNull(_cursorIndexOfNftPostHashHex)) {
                  _tmpNftPostHashHex = null;
                } else {
                  _tmpNftPostHashHex = _cursor.getString(_cursorIndexOfNftPostHashHex);
                }
                final long _tmpBidAmountNanos;
                _tmpBidAmountNanos = _cursor.getLong(_cursorIndexOfBidAmountNanos);
                final int _tmpNftSerialNumber;
                _tmpNftSerialNumber = _cursor.getInt(_cursorIndexOfNftSerialNumber);
                _tmpNftMetadata = new NFTMetadata(_tmpNftPostHashHex,_tmpBidAmountNanos,_tmpNftSerialNumber);
              }
              final NFTBidAcceptedMetadata _tmpNftBidAcceptedMetadata;
              // The accepted-bid group follows the same test, so each of the four nested groups
              // inside metadata can be present or absent independently of the others.
              if (_cursor.isNull(_cursorIndexOfAcceptedNftPostHashHex) && _cursor.isNull(_cursorIndexOfAcceptedBidAmountNanos) && _cursor.isNull(_cursorIndexOfAcceptedNftSerialNumber)) {
                _tmpNftBidAcceptedMetadata = null;
              } else {
                final String _tmpAcceptedNftPostHashHex;
                if (_cursor.isNull(_cursorIndexOfAcceptedNftPostHashHex)) {
                  _tmpAcceptedNftPostHashHex = null;
                } else {
                  _tmpAcceptedNftPostHashHex = _cursor.getString(_cursorIndexOfAcceptedNftPostHashHex);
                }
                final long _tmpAcceptedBidAmountNanos;
                _tmpAcceptedBidAmountNanos = _cursor.getLong(_cursorIndexOfAcceptedBidAmountNanos);
                final int _tmpAcceptedNftSerialNumber;
                _tmpAcceptedNftSerialNumber = _cursor.getInt(_cursorIndexOfAcceptedNftSerialNumber);
                _tmpNftBidAcceptedMetadata = new NFTBidAcceptedMetadata(_tmpAcceptedNftPostHashHex,_tmpAcceptedBidAmountNanos,_tmpAcceptedNftSerialNumber);
              }
              // The constructor order differs from the column order: the two nested coin objects
              // come before the post hashes. The two post-hash arguments are adjacent Strings, so
              // exchanging them would still compile and would silently swap those fields.
              _tmpMetaData = new NotificationMetaData(_tmpBlockHashHex,_tmpTxnIndexInBlock,_tmpTransactionType,_tmpAffectedPublicKeys,_tmpBasicTransferOutputNanos,_tmpCreatorCoinTransferMetadata,_tmpCreatorCoinTxMetadata,_tmpSubmitPostHashBeingModified,_tmpLikePostHashHex,_tmpNftMetadata,_tmpNftBidAcceptedMetadata);
            }
            // The notification constructor takes metadata first and then the top-level fields. Any
            // change to BitcloutNotification's constructor has to be mirrored here and in both
            // paged mappings.
            _item = new BitcloutNotification(_tmpMetaData,_tmpTransaction,_tmpIndex,_tmpNotificationType,_tmpAffectedPost,_tmpAffectedPostParent,_tmpRelatedUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a failed conversion such as an unknown enum name
          // does not leave it open.
          _cursor.close();
        }
      }

      // Because the Observable may run this callable many times, the acquired query cannot be
      // released after one run. It is released when the callable object itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A legacy DataSource.Factory is wrapped with asPagingSourceFactory, and invoke() yields one
  // PagingSource immediately. LimitOffsetDataSource loads pages by limit and offset over the query
  // and becomes invalid when the table changes. The consumer then needs a new PagingSource from
  // another call to this method.
  @Override
  public PagingSource<Integer, BitcloutNotification> getAllPagedNotifications() {
    // Offset-based pages need a stable order. Sorting by `index` from high to low puts, for
    // indexes 1 to 100, index 100 first, so the newest index is on the first page.
    final String _sql = "SELECT * FROM BitcloutNotification ORDER BY `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, BitcloutNotification>() {
      @Override
      public LimitOffsetDataSource<BitcloutNotification> create() {
        // The table name passed last ties invalidation to writes on BitcloutNotification. Every
        // source this factory creates shares the one acquired query.
        return new LimitOffsetDataSource<BitcloutNotification>(__db, _statement, false, false, "BitcloutNotification") {
          @Override
          protected List<BitcloutNotification> convertRows(Cursor cursor) {
            // Column positions are looked up again for every page, since each page arrives as its
            // own cursor.
            final int _cursorIndexOfTransaction = CursorUtil.getColumnIndexOrThrow(cursor, "transaction");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(cursor, "notificationType");
            final int _cursorIndexOfAffectedPost = CursorUtil.getColumnIndexOrThrow(cursor, "affectedPost");
            final int _cursorIndexOfAffectedPostParent = CursorUtil.getColumnIndexOrThrow(cursor, "affectedPostParent");
            final int _cursorIndexOfRelatedUser = CursorUtil.getColumnIndexOrThrow(cursor, "relatedUser");
            final int _cursorIndexOfBlockHashHex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_blockHashHex");
            final int _cursorIndexOfTxnIndexInBlock = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_txnIndexInBlock");
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_transactionType");
            final int _cursorIndexOfAffectedPublicKeys = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_affectedPublicKeys");
            final int _cursorIndexOfBasicTransferOutputNanos = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_basicTransferOutputNanos");
            final int _cursorIndexOfSubmitPostHashBeingModified = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_submitPostHashBeingModified");
            final int _cursorIndexOfLikePostHashHex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_likePostHashHex");
            final int _cursorIndexOfMetadataCreatorUsername = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_metadata_creatorUsername");
            final int _cursorIndexOfCoinTransferNanos = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_metadata_coinTransferNanos");
            final int _cursorIndexOfDiamondLevel = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_metadata_diamondLevel");
            final int _cursorIndexOfBitcloutToSellNanos = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_bitcloutToSellNanos");
            final int _cursorIndexOfNftPostHashHex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_nftPostHashHex");
            final int _cursorIndexOfBidAmountNanos = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_bidAmountNanos");
            final int _cursorIndexOfNftSerialNumber = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_nftSerialNumber");
            final int _cursorIndexOfAcceptedNftPostHashHex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_AcceptedNftPostHashHex");
            final int _cursorIndexOfAcceptedBidAmountNanos = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_acceptedBidAmountNanos");
            final int _cursorIndexOfAcceptedNftSerialNumber = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_acceptedNftSerialNumber");
            // The list holds only this page's rows, in the descending `index` order of the query.
            final List<BitcloutNotification> _result = new ArrayList<BitcloutNotification>(cursor.getCount());
            while(cursor.moveToNext()) {
              final BitcloutNotification _item;
              final String _tmpTransaction;
              if (cursor.isNull(_cursorIndexOfTransaction)) {
                _tmpTransaction = null;
              } else {
                _tmpTransaction = cursor.getString(_cursorIndexOfTransaction);
              }
              final int _tmpIndex;
              _tmpIndex = cursor.getInt(_cursorIndexOfIndex);
              final NotificationType _tmpNotificationType;
              // The enum mapping here also throws on an unlisted stored name. In this path the
              // failure happens while a page is loading, not as an Observable error.
              _tmpNotificationType = __NotificationType_stringToEnum(cursor.getString(_cursorIndexOfNotificationType));
              final Post _tmpAffectedPost;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfAffectedPost)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfAffectedPost);
              }
              _tmpAffectedPost = __converters.jsonToNullablePost(_tmp);
              final Post _tmpAffectedPostParent;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfAffectedPostParent)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfAffectedPostParent);
              }
              _tmpAffectedPostParent = __converters.jsonToNullablePost(_tmp_1);
              final User _tmpRelatedUser;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfRelatedUser)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfRelatedUser);
              }
              _tmpRelatedUser = __converters.jsonToNullableUser(_tmp_2);
              final NotificationMetaData _tmpMetaData;
              // This is the same 17-column all-NULL test that decides whether a paged row carries
              // metadata.
              if (cursor.isNull(_cursorIndexOfBlockHashHex) && cursor.isNull(_cursorIndexOfTxnIndexInBlock) && cursor.isNull(_cursorIndexOfTransactionType) && cursor.isNull(_cursorIndexOfAffectedPublicKeys) && cursor.isNull(_cursorIndexOfBasicTransferOutputNanos) && cursor.isNull(_cursorIndexOfSubmitPostHashBeingModified) && cursor.isNull(_cursorIndexOfLikePostHashHex) && cursor.isNull(_cursorIndexOfMetadataCreatorUsername) && cursor.isNull(_cursorIndexOfCoinTransferNanos) && cursor.isNull(_cursorIndexOfDiamondLevel) && cursor.isNull(_cursorIndexOfBitcloutToSellNanos) && cursor.isNull(_cursorIndexOfNftPostHashHex) && cursor.isNull(_cursorIndexOfBidAmountNanos) && cursor.isNull(_cursorIndexOfNftSerialNumber) && cursor.isNull(_cursorIndexOfAcceptedNftPostHashHex) && cursor.isNull(_cursorIndexOfAcceptedBidAmountNanos) && cursor.isNull(_cursorIndexOfAcceptedNftSerialNumber)) {
                _tmpMetaData = null;
              } else {
                final String _tmpBlockHashHex;
                if (cursor.isNull(_cursorIndexOfBlockHashHex)) {
                  _tmpBlockHashHex = null;
                } else {
                  _tmpBlockHashHex = cursor.getString(_cursorIndexOfBlockHashHex);
                }
                final long _tmpTxnIndexInBlock;
                _tmpTxnIndexInBlock = cursor.getLong(_cursorIndexOfTxnIndexInBlock);
                final TransactionType _tmpTransactionType;
                _tmpTransactionType = __TransactionType_stringToEnum(cursor.getString(_cursorIndexOfTransactionType));
                final List<AffectedKey> _tmpAffectedPublicKeys;
                final String _tmp_3;
                if (cursor.isNull(_cursorIndexOfAffectedPublicKeys)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = cursor.getString(_cursorIndexOfAffectedPublicKeys);
                }
                _tmpAffectedPublicKeys = __converters.jsonToAffectedKeyList(_tmp_3);
                final Long _tmpBasicTransferOutputNanos;
                if (cursor.isNull(_cursorIndexOfBasicTransferOutputNanos)) {
                  _tmpBasicTransferOutputNanos = null;
                } else {
                  _tmpBasicTransferOutputNanos = cursor.getLong(_cursorIndexOfBasicTransferOutputNanos);
                }
                final String _tmpSubmitPostHashBeingModified;
                if (cursor.isNull(_cursorIndexOfSubmitPostHashBeingModified)) {
                  _tmpSubmitPostHashBeingModified = null;
                } else {
                  _tmpSubmitPostHashBeingModified = cursor.getString(_cursorIndexOfSubmitPostHashBeingModified);
                }
                final String _tmpLikePostHashHex;
                if (cursor.isNull(_cursorIndexOfLikePostHashHex)) {
                  _tmpLikePostHashHex = null;
                } else {
                  _tmpLikePostHashHex = cursor.getString(_cursorIndexOfLikePostHashHex);
                }
                final CreatorCoinTransferMetadata _tmpCreatorCoinTransferMetadata;
                if (cursor.isNull(_cursorIndexOfMetadataCreatorUsername) && cursor.isNull(_cursorIndexOfCoinTransferNanos) && cursor.isNull(_cursorIndexOfDiamondLevel)) {
                  _tmpCreatorCoinTransferMetadata = null;
                } else {
                  final String _tmpCreatorUsername;
                  if (cursor.isNull(_cursorIndexOfMetadataCreatorUsername)) {
                    _tmpCreatorUsername = null;
                  } else {
                    _tmpCreatorUsername = cursor.getString(_cursorIndexOfMetadataCreatorUsername);
                  }
                  final long _tmpCoinTransferNanos;
                  _tmpCoinTransferNanos = cursor.getLong(_cursorIndexOfCoinTransferNanos);
                  final int _tmpDiamondLevel;
                  _tmpDiamondLevel = cursor.getInt(_cursorIndexOfDiamondLevel);
                  _tmpCreatorCoinTransferMetadata = new CreatorCoinTransferMetadata(_tmpCreatorUsername,_tmpCoinTransferNanos,_tmpDiamondLevel);
                }
                final CreatorCoinTxMetadata _tmpCreatorCoinTxMetadata;
                // Presence of the single column 17 decides this object in the paged path too.
                if (!(cursor.isNull(_cursorIndexOfBitcloutToSellNanos))) {
                  final long _tmpBitcloutToSellNanos;
                  _tmpBitcloutToSellNanos = cursor.getLong(_cursorIndexOfBitcloutToSellNanos);
                  _tmpCreatorCoinTxMetadata = new CreatorCoinTxMetadata(_tmpBitcloutToSellNanos);
                } else {
                  _tmpCreatorCoinTxMetadata = null;
                }
                final NFTMetadata _tmpNftMetadata;
                if (cursor.isNull(_cursorIndexOfNftPostHashHex) && cursor.isNull(_cursorIndexOfBidAmountNanos) && cursor.isNull(_cursorIndexOfNftSerialNumber)) {
                  _tmpNftMetadata = null;
                } else {
                  final String _tmpNftPostHashHex;
                  if (cursor.isNull(_cursorIndexOfNftPostHashHex)) {
                    _tmpNftPostHashHex = null;
                  } else {
                    _tmpNftPostHashHex = cursor.getString(_cursorIndexOfNftPostHashHex);
                  }
                  final long _tmpBidAmountNanos;
                  _tmpBidAmountNanos = cursor.getLong(_cursorIndexOfBidAmountNanos);
                  final int _tmpNftSerialNumber;
                  _tmpNftSerialNumber = cursor.getInt(_cursorIndexOfNftSerialNumber);
                  _tmpNftMetadata = new NFTMetadata(_tmpNftPostHashHex,_tmpBidAmountNanos,_tmpNftSerialNumber);
                }
                final NFTBidAcceptedMetadata _tmpNftBidAcceptedMetadata;
                if (cursor.isNull(_cursorIndexOfAcceptedNftPostHashHex) && cursor.isNull(_cursorIndexOfAcceptedBidAmountNanos) && cursor.isNull(_cursorIndexOfAcceptedNftSerialNumber)) {
                  _tmpNftBidAcceptedMetadata = null;
                } else {
                  final String _tmpAcceptedNftPostHashHex;
                  if (cursor.isNull(_cursorIndexOfAcceptedNftPostHashHex)) {
                    _tmpAcceptedNftPostHashHex = null;
                  } else {
                    _tmpAcceptedNftPostHashHex = cursor.getString(_cursorIndexOfAcceptedNftPostHashHex);
                  }
                  final long _tmpAcceptedBidAmountNanos;
                  _tmpAcceptedBidAmountNanos = cursor.getLong(_cursorIndexOfAcceptedBidAmountNanos);
                  final int _tmpAcceptedNftSerialNumber;
                  _tmpAcceptedNftSerialNumber = cursor.getInt(_cursorIndexOfAcceptedNftSerialNumber);
                  _tmpNftBidAcceptedMetadata = new NFTBidAcceptedMetadata(_tmpAcceptedNftPostHashHex,_tmpAcceptedBidAmountNanos,_tmpAcceptedNftSerialNumber);
                }
                _tmpMetaData = new NotificationMetaData(_tmpBlockHashHex,_tmpTxnIndexInBlock,_tmpTransactionType,_tmpAffectedPublicKeys,_tmpBasicTransferOutputNanos,_tmpCreatorCoinTransferMetadata,_tmpCreatorCoinTxMetadata,_tmpSubmitPostHashBeingModified,_tmpLikePostHashHex,_tmpNftMetadata,_tmpNftBidAcceptedMetadata);
              }
              // Objects are built in the same argument order as in getNotifications, so all three
              // readers produce equal objects from the same row.
              _item = new BitcloutNotification(_tmpMetaData,_tmpTransaction,_tmpIndex,_tmpNotificationType,_tmpAffectedPost,_tmpAffectedPostParent,_tmpRelatedUser);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // The filter values are bound once when this method runs, so changing the list afterwards does
  // not change the query. The resulting PagingSource stays tied to this filter until the caller
  // asks for a new one.
  @Override
  public PagingSource<Integer, BitcloutNotification> getFilteredPagedNotifications(
      final List<? extends NotificationType> filter) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BitcloutNotification WHERE notificationType IN (");
    // A null list fails here with NullPointerException before any SQL is built. Each element of
    // the list gets one placeholder.
    final int _inputSize = filter.size();
    // One "?" is appended per filter element, separated by commas. For a filter of [LIKE, FOLLOW],
    // the SQL becomes "SELECT * FROM BitcloutNotification WHERE notificationType IN (?,?) ORDER BY
    // `index` DESC".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY `index` DESC");
    final String _sql = _stringBuilder.toString();
    // The IN list supplies the only parameters, so the argument count equals the filter size. With
    // two types, the query is acquired with two argument slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters start at 1. In the [LIKE, FOLLOW] example, LIKE is bound to slot 1 and
    // FOLLOW to slot 2.
    int _argIndex = 1;
    for (NotificationType _item : filter) {
      // A null element binds SQL NULL. A comparison with NULL is never true in SQL, so such an
      // element matches no rows, not even rows with a NULL type.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        // Elements are converted to the same constant names the writers store, so the IN test
        // compares like with like. Duplicate elements just repeat a value and do not duplicate
        // rows.
        _statement.bindString(_argIndex, __NotificationType_enumToString(_item));
      }
      _argIndex++;
    }
    // The factory captures the already-bound query. Every LimitOffsetDataSource it creates pages
    // through the same filtered, descending result.
    return new DataSource.Factory<Integer, BitcloutNotification>() {
      @Override
      public LimitOffsetDataSource<BitcloutNotification> create() {
        return new LimitOffsetDataSource<BitcloutNotification>(__db, _statement, false, false, "BitcloutNotification") {
          @Override
          protected List<BitcloutNotification> convertRows(Cursor cursor) {
            final int _cursorIndexOfTransaction = CursorUtil.getColumnIndexOrThrow(cursor, "transaction");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(cursor, "notificationType");
            final int _cursorIndexOfAffectedPost = CursorUtil.getColumnIndexOrThrow(cursor, "affectedPost");
            final int _cursorIndexOfAffectedPostParent = CursorUtil.getColumnIndexOrThrow(cursor, "affectedPostParent");
            final int _cursorIndexOfRelatedUser = CursorUtil.getColumnIndexOrThrow(cursor, "relatedUser");
            final int _cursorIndexOfBlockHashHex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_blockHashHex");
            final int _cursorIndexOfTxnIndexInBlock = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_txnIndexInBlock");
            final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_transactionType");
            final int _cursorIndexOfAffectedPublicKeys = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_affectedPublicKeys");
            final int _cursorIndexOfBasicTransferOutputNanos = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_basicTransferOutputNanos");
            final int _cursorIndexOfSubmitPostHashBeingModified = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_submitPostHashBeingModified");
            final int _cursorIndexOfLikePostHashHex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_likePostHashHex");
            final int _cursorIndexOfMetadataCreatorUsername = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_metadata_creatorUsername");
            final int _cursorIndexOfCoinTransferNanos = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_metadata_coinTransferNanos");
            final int _cursorIndexOfDiamondLevel = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_metadata_diamondLevel");
            final int _cursorIndexOfBitcloutToSellNanos = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_bitcloutToSellNanos");
            final int _cursorIndexOfNftPostHashHex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_nftPostHashHex");
            final int _cursorIndexOfBidAmountNanos = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_bidAmountNanos");
            final int _cursorIndexOfNftSerialNumber = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_nftSerialNumber");
            final int _cursorIndexOfAcceptedNftPostHashHex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_AcceptedNftPostHashHex");
            final int _cursorIndexOfAcceptedBidAmountNanos = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_acceptedBidAmountNanos");
            final int _cursorIndexOfAcceptedNftSerialNumber = CursorUtil.getColumnIndexOrThrow(cursor, "metadata_acceptedNftSerialNumber");
            // The page list is sized to this cursor's row count. A filter that matches nothing
            // gives empty pages.
            final List<BitcloutNotification> _result = new ArrayList<BitcloutNotification>(cursor.getCount());
            while(cursor.moveToNext()) {
              final BitcloutNotification _item_1;
              final String _tmpTransaction;
              if (cursor.isNull(_cursorIndexOfTransaction)) {
                _tmpTransaction = null;
              } else {
                _tmpTransaction = cursor.getString(_cursorIndexOfTransaction);
              }
              final int _tmpIndex;
              _tmpIndex = cursor.getInt(_cursorIndexOfIndex);
              final NotificationType _tmpNotificationType;
              _tmpNotificationType = __NotificationType_stringToEnum(cursor.getString(_cursorIndexOfNotificationType));
              final Post _tmpAffectedPost;
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfAffectedPost)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfAffectedPost);
              }
              _tmpAffectedPost = __converters.jsonToNullablePost(_tmp);
              final Post _tmpAffectedPostParent;
              final String _tmp_1;
              if (cursor.isNull(_cursorIndexOfAffectedPostParent)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getString(_cursorIndexOfAffectedPostParent);
              }
              _tmpAffectedPostParent = __converters.jsonToNullablePost(_tmp_1);
              final User _tmpRelatedUser;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfRelatedUser)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfRelatedUser);
              }
              _tmpRelatedUser = __converters.jsonToNullableUser(_tmp_2);
              final NotificationMetaData _tmpMetaData;
              // The same all-NULL test decides whether metadata exists for rows in the filtered
              // pages.
              if (cursor.isNull(_cursorIndexOfBlockHashHex) && cursor.isNull(_cursorIndexOfTxnIndexInBlock) && cursor.isNull(_cursorIndexOfTransactionType) && cursor.isNull(_cursorIndexOfAffectedPublicKeys) && cursor.isNull(_cursorIndexOfBasicTransferOutputNanos) && cursor.isNull(_cursorIndexOfSubmitPostHashBeingModified) && cursor.isNull(_cursorIndexOfLikePostHashHex) && cursor.isNull(_cursorIndexOfMetadataCreatorUsername) && cursor.isNull(_cursorIndexOfCoinTransferNanos) && cursor.isNull(_cursorIndexOfDiamondLevel) && cursor.isNull(_cursorIndexOfBitcloutToSellNanos) && cursor.isNull(_cursorIndexOfNftPostHashHex) && cursor.isNull(_cursorIndexOfBidAmountNanos) && cursor.isNull(_cursorIndexOfNftSerialNumber) && cursor.isNull(_cursorIndexOfAcceptedNftPostHashHex) && cursor.isNull(_cursorIndexOfAcceptedBidAmountNanos) && cursor.isNull(_cursorIndexOfAcceptedNftSerialNumber)) {
                _tmpMetaData = null;
              } else {
                final String _tmpBlockHashHex;
                if (cursor.isNull(_cursorIndexOfBlockHashHex)) {
                  _tmpBlockHashHex = null;
                } else {
                  _tmpBlockHashHex = cursor.getString(_cursorIndexOfBlockHashHex);
                }
                final long _tmpTxnIndexInBlock;
                _tmpTxnIndexInBlock = cursor.getLong(_cursorIndexOfTxnIndexInBlock);
                final TransactionType _tmpTransactionType;
                _tmpTransactionType = __TransactionType_stringToEnum(cursor.getString(_cursorIndexOfTransactionType));
                final List<AffectedKey> _tmpAffectedPublicKeys;
                final String _tmp_3;
                if (cursor.isNull(_cursorIndexOfAffectedPublicKeys)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = cursor.getString(_cursorIndexOfAffectedPublicKeys);
                }
                _tmpAffectedPublicKeys = __converters.jsonToAffectedKeyList(_tmp_3);
                final Long _tmpBasicTransferOutputNanos;
                if (cursor.isNull(_cursorIndexOfBasicTransferOutputNanos)) {
                  _tmpBasicTransferOutputNanos = null;
                } else {
                  _tmpBasicTransferOutputNanos = cursor.getLong(_cursorIndexOfBasicTransferOutputNanos);
                }
                final String _tmpSubmitPostHashBeingModified;
                if (cursor.isNull(_cursorIndexOfSubmitPostHashBeingModified)) {
                  _tmpSubmitPostHashBeingModified = null;
                } else {
                  _tmpSubmitPostHashBeingModified = cursor.getString(_cursorIndexOfSubmitPostHashBeingModified);
                }
                final String _tmpLikePostHashHex;
                if (cursor.isNull(_cursorIndexOfLikePostHashHex)) {
                  _tmpLikePostHashHex = null;
                } else {
                  _tmpLikePostHashHex = cursor.getString(_cursorIndexOfLikePostHashHex);
                }
                final CreatorCoinTransferMetadata _tmpCreatorCoinTransferMetadata;
                if (cursor.isNull(_cursorIndexOfMetadataCreatorUsername) && cursor.isNull(_cursorIndexOfCoinTransferNanos) && cursor.isNull(_cursorIndexOfDiamondLevel)) {
                  _tmpCreatorCoinTransferMetadata = null;
                } else {
                  final String _tmpCreatorUsername;
                  if (cursor.isNull(_cursorIndexOfMetadataCreatorUsername)) {
                    _tmpCreatorUsername = null;
                  } else {
                    _tmpCreatorUsername = cursor.getString(_cursorIndexOfMetadataCreatorUsername);
                  }
                  final long _tmpCoinTransferNanos;
                  _tmpCoinTransferNanos = cursor.getLong(_cursorIndexOfCoinTransferNanos);
                  final int _tmpDiamondLevel;
                  _tmpDiamondLevel = cursor.getInt(_cursorIndexOfDiamondLevel);
                  _tmpCreatorCoinTransferMetadata = new CreatorCoinTransferMetadata(_tmpCreatorUsername,_tmpCoinTransferNanos,_tmpDiamondLevel);
                }
                final CreatorCoinTxMetadata _tmpCreatorCoinTxMetadata;
                // The single-column presence rule holds here as well, so a row's
                // CreatorCoinTxMetadata does not depend on which read path loaded it.
                if (!(cursor.isNull(_cursorIndexOfBitcloutToSellNanos))) {
                  final long _tmpBitcloutToSellNanos;
                  _tmpBitcloutToSellNanos = cursor.getLong(_cursorIndexOfBitcloutToSellNanos);
                  _tmpCreatorCoinTxMetadata = new CreatorCoinTxMetadata(_tmpBitcloutToSellNanos);
                } else {
                  _tmpCreatorCoinTxMetadata = null;
                }
                final NFTMetadata _tmpNftMetadata;
                if (cursor.isNull(_cursorIndexOfNftPostHashHex) && cursor.isNull(_cursorIndexOfBidAmountNanos) && cursor.isNull(_cursorIndexOfNftSerialNumber)) {
                  _tmpNftMetadata = null;
                } else {
                  final String _tmpNftPostHashHex;
                  if (cursor.isNull(_cursorIndexOfNftPostHashHex)) {
                    _tmpNftPostHashHex = null;
                  } else {
                    _tmpNftPostHashHex = cursor.getString(_cursorIndexOfNftPostHashHex);
                  }
                  final long _tmpBidAmountNanos;
                  _tmpBidAmountNanos = cursor.getLong(_cursorIndexOfBidAmountNanos);
                  final int _tmpNftSerialNumber;
                  _tmpNftSerialNumber = cursor.getInt(_cursorIndexOfNftSerialNumber);
                  _tmpNftMetadata = new NFTMetadata(_tmpNftPostHashHex,_tmpBidAmountNanos,_tmpNftSerialNumber);
                }
                final NFTBidAcceptedMetadata _tmpNftBidAcceptedMetadata;
                if (cursor.isNull(_cursorIndexOfAcceptedNftPostHashHex) && cursor.isNull(_cursorIndexOfAcceptedBidAmountNanos) && cursor.isNull(_cursorIndexOfAcceptedNftSerialNumber)) {
                  _tmpNftBidAcceptedMetadata = null;
                } else {
                  final String _tmpAcceptedNftPostHashHex;
                  if (cursor.isNull(_cursorIndexOfAcceptedNftPostHashHex)) {
                    _tmpAcceptedNftPostHashHex = null;
                  } else {
                    _tmpAcceptedNftPostHashHex = cursor.getString(_cursorIndexOfAcceptedNftPostHashHex);
                  }
                  final long _tmpAcceptedBidAmountNanos;
                  _tmpAcceptedBidAmountNanos = cursor.getLong(_cursorIndexOfAcceptedBidAmountNanos);
                  final int _tmpAcceptedNftSerialNumber;
                  _tmpAcceptedNftSerialNumber = cursor.getInt(_cursorIndexOfAcceptedNftSerialNumber);
                  _tmpNftBidAcceptedMetadata = new NFTBidAcceptedMetadata(_tmpAcceptedNftPostHashHex,_tmpAcceptedBidAmountNanos,_tmpAcceptedNftSerialNumber);
                }
                // The same argument order as the other two readers, including the adjacent
                // post-hash Strings.
                _tmpMetaData = new NotificationMetaData(_tmpBlockHashHex,_tmpTxnIndexInBlock,_tmpTransactionType,_tmpAffectedPublicKeys,_tmpBasicTransferOutputNanos,_tmpCreatorCoinTransferMetadata,_tmpCreatorCoinTxMetadata,_tmpSubmitPostHashBeingModified,_tmpLikePostHashHex,_tmpNftMetadata,_tmpNftBidAcceptedMetadata);
              }
              // The variable is named _item_1 because _item is already the loop variable of the
              // binding loop above, in the same method.
              _item_1 = new BitcloutNotification(_tmpMetaData,_tmpTransaction,_tmpIndex,_tmpNotificationType,_tmpAffectedPost,_tmpAffectedPostParent,_tmpRelatedUser);
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // No converter classes are listed, because this class creates its own Converters instance
  // instead of having Room supply one.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each NotificationType constant to the exact text stored in the notificationType column.
  // The default branch throws for any constant not listed here, so adding a constant to the enum
  // without a case here makes writes of that value fail.
  private String __NotificationType_enumToString(NotificationType _value) {
    // A null type maps to null. The shown callers test for null themselves and bind SQL NULL
    // before reaching this method.
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case SENT_BITCLOUT:
        return "SENT_BITCLOUT";
        case SENT_DIAMONDS:
        return "SENT_DIAMONDS";
        case SENT_CREATOR_COIN:
        return "SENT_CREATOR_COIN";
        case BUY:
        return "BUY";
        case LIKE:
        return "LIKE";
        case FOLLOW:
        return "FOLLOW";
        case COMMENT:
        return "COMMENT";
        case UNKNOWN:
        return "UNKNOWN";
        case MENTION:
        return "MENTION";
        case NFT_BID_PLACED:
        return "NFT_BID_PLACED";
        case NFT_BID_CANCELLED:
        return "NFT_BID_CANCELLED";
        case NFT_BID_ACCEPTED:
        return "NFT_BID_ACCEPTED";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Only two TransactionType constants are mapped. Storing metadata with any other constant throws
  // inside the insert or update transaction, which then rolls back.
  private String __TransactionType_enumToString(TransactionType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case BASIC_TRANSFER:
        return "BASIC_TRANSFER";
        case UNKNOWN:
        return "UNKNOWN";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // The inverse of __NotificationType_enumToString. Matching is exact and case-sensitive, so
  // "like" would throw even though "LIKE" maps to LIKE.
  private NotificationType __NotificationType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
        case "SENT_BITCLOUT": {
          return NotificationType.SENT_BITCLOUT;
        }
        case "SENT_DIAMONDS": {
          return NotificationType.SENT_DIAMONDS;
        }
        case "SENT_CREATOR_COIN": {
          return NotificationType.SENT_CREATOR_COIN;
        }
        case "BUY": {
          return NotificationType.BUY;
        }
        case "LIKE": {
          return NotificationType.LIKE;
        }
        case "FOLLOW": {
          return NotificationType.FOLLOW;
        }
        case "COMMENT": {
          return NotificationType.COMMENT;
        }
        case "UNKNOWN": {
          return NotificationType.UNKNOWN;
        }
        case "MENTION": {
          return NotificationType.MENTION;
        }
        case "NFT_BID_PLACED": {
          return NotificationType.NFT_BID_PLACED;
        }
        case "NFT_BID_CANCELLED": {
          return NotificationType.NFT_BID_CANCELLED;
        }
        case "NFT_BID_ACCEPTED": {
          return NotificationType.NFT_BID_ACCEPTED;
        }
        // An unlisted name throws, ending the whole query run or page load instead of skipping the
        // row.
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
  }

  // The inverse of __TransactionType_enumToString. Only "BASIC_TRANSFER" and "UNKNOWN" are
  // accepted, and any other stored text throws during the read.
  private TransactionType __TransactionType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
        case "BASIC_TRANSFER": {
          return TransactionType.BASIC_TRANSFER;
        }
        case "UNKNOWN": {
          return TransactionType.UNKNOWN;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
  }
}
