/*
 * Stores, updates and reads Post rows in a Room-managed SQLite table, flattening each post's
 * optional sender and extra-data objects into prefixed columns. The constructor builds five
 * statement adapters and two shared delete statements once, all against the single RoomDatabase
 * field. Every write method wraps one adapter or statement in a begin, mark-successful, end
 * transaction, either at once or, for the Completable variants, when subscribed. Reads come four
 * ways: an Observable that re-runs its query when the Post table changes, two PagingSources keyed
 * by queryIdentifier that differ only in sort order, and a one-shot MAX over queryIndex. The bind
 * code and the three cursor-mapping loops share one 32-column layout, so a column change must be
 * mirrored in all of them.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selteza.bitclout.data.models.Post;
import com.selteza.bitclout.data.models.PostDiamonds;
import com.selteza.bitclout.data.models.PostExtraData;
import com.selteza.bitclout.data.models.PostLike;
import com.selteza.bitclout.data.models.User;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences the unchecked warnings from the raw PagingSource casts in the two paging queries, and
 * deprecation warnings from APIs used in this class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDao_Impl extends PostDao {
  // The one database handle shared by every adapter, statement and query below. The transaction
  // begin and end calls on it bracket each write.
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter, used only by insertAllIgnoreConflicts. When a new row conflicts with
  // a stored one, the stored row is kept and the new one is dropped.
  private final EntityInsertionAdapter<Post> __insertionAdapterOfPost;

  // INSERT OR REPLACE adapter, used by insert and insertAll. On a conflict the stored row is
  // replaced, so the incoming post wins.
  private final EntityInsertionAdapter<Post> __insertionAdapterOfPost_1;

  // Partial update that writes only the like count and liked flag of the row matched by id and
  // queryIdentifier.
  private final EntityDeletionOrUpdateAdapter<PostLike> __updateAdapterOfPostLikeAsPost;

  // Partial update that writes only the diamond count and bestowed level of the row matched by id
  // and queryIdentifier.
  private final EntityDeletionOrUpdateAdapter<PostDiamonds> __updateAdapterOfPostDiamondsAsPost;

  // Full-row update that rewrites all 32 columns of the row matched by id and queryIdentifier.
  private final EntityDeletionOrUpdateAdapter<Post> __updateAdapterOfPost;

  // Reusable parameterless statement that empties the Post table. It is acquired and released
  // around each clearAll call.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Reusable one-parameter statement that deletes every row with a given queryIdentifier. Both the
  // blocking and the Completable delete methods share it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByQueryIdentifier;

  // Builds every adapter and shared statement once for this DAO instance. Each anonymous class
  // pairs an SQL string with a bind method whose positions follow that string's column or
  // parameter order.
  public PostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPost = new EntityInsertionAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // The column list runs as the 14 post columns, then 12 sender_ columns, then 6 postExtra_
        // columns, which makes 32 placeholders. The bind method below fills position N with the
        // Nth column named here.
        return "INSERT OR IGNORE INTO `Post` (`id`,`createdDateNanos`,`body`,`imageUrl`,`childCommentNumber`,`likeNumber`,`hasLiked`,`diamondNumber`,`diamondLevelBestowed`,`postLink`,`isOwnPost`,`queryIdentifier`,`queryIndex`,`isParent`,`sender_publicKey`,`sender_userName`,`sender_description`,`sender_avatarUrl`,`sender_isVerified`,`sender_isReserved`,`sender_coinPriceBitcloutNanos`,`sender_coinPriceUSD`,`sender_coinsInCirculation`,`sender_totalUSDLocked`,`sender_marketCapUSD`,`sender_founderReward`,`postExtra_embedVideoUrl`,`postExtra_uptime`,`postExtra_comment`,`postExtra_diamonds`,`postExtra_likes`,`postExtra_reclouts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // createdDateNanos is a primitive long, so it is never NULL in the table. The paging query
        // that orders newest first relies on this column.
        stmt.bindLong(2, value.getCreatedDateNanos());
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        stmt.bindLong(5, value.getChildCommentNumber());
        stmt.bindLong(6, value.getLikeNumber());
        // Booleans are stored as 1 or 0. The read loops turn them back with a non-zero test, so
        // for example hasLiked true becomes 1 here and reads back as true.
        final int _tmp;
        _tmp = value.getHasLiked() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getDiamondNumber());
        stmt.bindLong(9, value.getDiamondLevelBestowed());
        if (value.getPostLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPostLink());
        }
        final int _tmp_1;
        _tmp_1 = value.isOwnPost() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getQueryIdentifier() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQueryIdentifier());
        }
        // queryIndex is a boxed Integer and may be null. In that case it is stored as NULL rather
        // than 0, which affects both MAX(queryIndex) and the ascending index-order query.
        if (value.getQueryIndex() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getQueryIndex());
        }
        final int _tmp_2;
        _tmp_2 = value.isParent() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        // The sender is flattened into columns 15 to 26. A present sender always writes non-NULL
        // values into its flag and number columns (19 to 26), so it can never read back as null,
        // even if all four of its strings are null.
        final User _tmpSender = value.getSender();
        if (_tmpSender != null) {
          if (_tmpSender.getPublicKey() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSender.getPublicKey());
          }
          if (_tmpSender.getUserName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSender.getUserName());
          }
          if (_tmpSender.getDescription() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpSender.getDescription());
          }
          if (_tmpSender.getAvatarUrl() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSender.getAvatarUrl());
          }
          final int _tmp_3;
          _tmp_3 = _tmpSender.isVerified() ? 1 : 0;
          stmt.bindLong(19, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpSender.isReserved() ? 1 : 0;
          stmt.bindLong(20, _tmp_4);
          stmt.bindLong(21, _tmpSender.getCoinPriceBitcloutNanos());
          // The sender's money and supply figures are bound with bindDouble, which widens them to
          // double. The read loops narrow them back with getFloat.
          stmt.bindDouble(22, _tmpSender.getCoinPriceUSD());
          stmt.bindDouble(23, _tmpSender.getCoinsInCirculation());
          stmt.bindDouble(24, _tmpSender.getTotalUSDLocked());
          stmt.bindDouble(25, _tmpSender.getMarketCapUSD());
          stmt.bindDouble(26, _tmpSender.getFounderReward());
        } else {
          // A null sender makes all twelve sender columns NULL. The read loops map exactly this
          // all-NULL pattern back to a null sender.
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // The extra data is flattened into columns 27 to 32, all of them strings.
        final PostExtraData _tmpPostExtraData = value.getPostExtraData();
        if (_tmpPostExtraData != null) {
          if (_tmpPostExtraData.getEmbedVideoUrl() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpPostExtraData.getEmbedVideoUrl());
          }
          if (_tmpPostExtraData.getUptime() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpPostExtraData.getUptime());
          }
          if (_tmpPostExtraData.getComment() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpPostExtraData.getComment());
          }
          if (_tmpPostExtraData.getDiamonds() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpPostExtraData.getDiamonds());
          }
          if (_tmpPostExtraData.getLikes() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpPostExtraData.getLikes());
          }
          if (_tmpPostExtraData.getReclouts() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpPostExtraData.getReclouts());
          }
        } else {
          // A null extra-data object writes six NULLs. Because every field is a string, a non-null
          // PostExtraData whose six fields are all null is stored the same way and reads back as
          // null.
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // Same 32-column layout and bind order as the ignore adapter above; only the conflict clause
    // differs. Both bind methods must be changed together when a column is added or reordered.
    this.__insertionAdapterOfPost_1 = new EntityInsertionAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes any row that violates a uniqueness constraint before
        // inserting, so every column takes the incoming value, including counts that were changed
        // locally.
        return "INSERT OR REPLACE INTO `Post` (`id`,`createdDateNanos`,`body`,`imageUrl`,`childCommentNumber`,`likeNumber`,`hasLiked`,`diamondNumber`,`diamondLevelBestowed`,`postLink`,`isOwnPost`,`queryIdentifier`,`queryIndex`,`isParent`,`sender_publicKey`,`sender_userName`,`sender_description`,`sender_avatarUrl`,`sender_isVerified`,`sender_isReserved`,`sender_coinPriceBitcloutNanos`,`sender_coinPriceUSD`,`sender_coinsInCirculation`,`sender_totalUSDLocked`,`sender_marketCapUSD`,`sender_founderReward`,`postExtra_embedVideoUrl`,`postExtra_uptime`,`postExtra_comment`,`postExtra_diamonds`,`postExtra_likes`,`postExtra_reclouts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCreatedDateNanos());
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        stmt.bindLong(5, value.getChildCommentNumber());
        stmt.bindLong(6, value.getLikeNumber());
        final int _tmp;
        _tmp = value.getHasLiked() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getDiamondNumber());
        stmt.bindLong(9, value.getDiamondLevelBestowed());
        if (value.getPostLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPostLink());
        }
        final int _tmp_1;
        _tmp_1 = value.isOwnPost() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getQueryIdentifier() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQueryIdentifier());
        }
        if (value.getQueryIndex() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getQueryIndex());
        }
        final int _tmp_2;
        _tmp_2 = value.isParent() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        // Sender columns 15 to 26 follow the same flattening as in the ignore adapter, so both
        // write paths produce rows that the read loops decode identically.
        final User _tmpSender = value.getSender();
        if (_tmpSender != null) {
          if (_tmpSender.getPublicKey() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSender.getPublicKey());
          }
          if (_tmpSender.getUserName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSender.getUserName());
          }
          if (_tmpSender.getDescription() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpSender.getDescription());
          }
          if (_tmpSender.getAvatarUrl() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSender.getAvatarUrl());
          }
          final int _tmp_3;
          _tmp_3 = _tmpSender.isVerified() ? 1 : 0;
          stmt.bindLong(19, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpSender.isReserved() ? 1 : 0;
          stmt.bindLong(20, _tmp_4);
          stmt.bindLong(21, _tmpSender.getCoinPriceBitcloutNanos());
          stmt.bindDouble(22, _tmpSender.getCoinPriceUSD());
          stmt.bindDouble(23, _tmpSender.getCoinsInCirculation());
          stmt.bindDouble(24, _tmpSender.getTotalUSDLocked());
          stmt.bindDouble(25, _tmpSender.getMarketCapUSD());
          stmt.bindDouble(26, _tmpSender.getFounderReward());
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        final PostExtraData _tmpPostExtraData = value.getPostExtraData();
        if (_tmpPostExtraData != null) {
          if (_tmpPostExtraData.getEmbedVideoUrl() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpPostExtraData.getEmbedVideoUrl());
          }
          if (_tmpPostExtraData.getUptime() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpPostExtraData.getUptime());
          }
          if (_tmpPostExtraData.getComment() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpPostExtraData.getComment());
          }
          if (_tmpPostExtraData.getDiamonds() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpPostExtraData.getDiamonds());
          }
          if (_tmpPostExtraData.getLikes() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpPostExtraData.getLikes());
          }
          if (_tmpPostExtraData.getReclouts() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpPostExtraData.getReclouts());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // Writes a PostLike projection into the Post table. Only the four columns named in its SET
    // clause change, and every other column of the matched row is left as stored.
    this.__updateAdapterOfPostLikeAsPost = new EntityDeletionOrUpdateAdapter<PostLike>(__db) {
      @Override
      public String createQuery() {
        // id and queryIdentifier are set to the same values they are matched on, so the key of the
        // row does not change. OR ABORT makes a constraint failure throw instead of being skipped.
        return "UPDATE OR ABORT `Post` SET `id` = ?,`queryIdentifier` = ?,`likeNumber` = ?,`hasLiked` = ? WHERE `id` = ? AND `queryIdentifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostLike value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getQueryIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQueryIdentifier());
        }
        stmt.bindLong(3, value.getLikeNumber());
        final int _tmp;
        _tmp = value.getHasLiked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The WHERE values repeat positions 1 and 2. A null id or queryIdentifier binds NULL here,
        // and since "= NULL" is never true in SQL, such an update matches no row.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getQueryIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQueryIdentifier());
        }
      }
    };
    // Writes a PostDiamonds projection. Only the diamond count and bestowed level change, keyed
    // the same way as the like update.
    this.__updateAdapterOfPostDiamondsAsPost = new EntityDeletionOrUpdateAdapter<PostDiamonds>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Post` SET `id` = ?,`queryIdentifier` = ?,`diamondNumber` = ?,`diamondLevelBestowed` = ? WHERE `id` = ? AND `queryIdentifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostDiamonds value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getQueryIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQueryIdentifier());
        }
        // Both diamond values are plain integers bound with no null check.
        stmt.bindLong(3, value.getDiamondNumber());
        stmt.bindLong(4, value.getDiamondLevelBestowed());
        // WHERE positions 5 and 6 repeat the key from positions 1 and 2, so a null key part
        // matches nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getQueryIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQueryIdentifier());
        }
      }
    };
    // Rewrites every column of the row matched by id and queryIdentifier, with the same flattening
    // and null rules as the insert adapters.
    this.__updateAdapterOfPost = new EntityDeletionOrUpdateAdapter<Post>(__db) {
      @Override
      public String createQuery() {
        // The statement has 32 SET placeholders followed by 2 WHERE placeholders, which is 34 in
        // all. The bind method fills 1 to 32 in column order, then 33 and 34 with the key.
        return "UPDATE OR ABORT `Post` SET `id` = ?,`createdDateNanos` = ?,`body` = ?,`imageUrl` = ?,`childCommentNumber` = ?,`likeNumber` = ?,`hasLiked` = ?,`diamondNumber` = ?,`diamondLevelBestowed` = ?,`postLink` = ?,`isOwnPost` = ?,`queryIdentifier` = ?,`queryIndex` = ?,`isParent` = ?,`sender_publicKey` = ?,`sender_userName` = ?,`sender_description` = ?,`sender_avatarUrl` = ?,`sender_isVerified` = ?,`sender_isReserved` = ?,`sender_coinPriceBitcloutNanos` = ?,`sender_coinPriceUSD` = ?,`sender_coinsInCirculation` = ?,`sender_totalUSDLocked` = ?,`sender_marketCapUSD` = ?,`sender_founderReward` = ?,`postExtra_embedVideoUrl` = ?,`postExtra_uptime` = ?,`postExtra_comment` = ?,`postExtra_diamonds` = ?,`postExtra_likes` = ?,`postExtra_reclouts` = ? WHERE `id` = ? AND `queryIdentifier` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        // Positions 1 to 32 are bound exactly as in the insert adapters, so a null sender or null
        // extra data clears those column groups to NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCreatedDateNanos());
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        stmt.bindLong(5, value.getChildCommentNumber());
        stmt.bindLong(6, value.getLikeNumber());
        final int _tmp;
        _tmp = value.getHasLiked() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getDiamondNumber());
        stmt.bindLong(9, value.getDiamondLevelBestowed());
        if (value.getPostLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPostLink());
        }
        final int _tmp_1;
        _tmp_1 = value.isOwnPost() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getQueryIdentifier() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQueryIdentifier());
        }
        if (value.getQueryIndex() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getQueryIndex());
        }
        final int _tmp_2;
        _tmp_2 = value.isParent() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final User _tmpSender = value.getSender();
        if (_tmpSender != null) {
          if (_tmpSender.getPublicKey() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSender.getPublicKey());
          }
          if (_tmpSender.getUserName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSender.getUserName());
          }
          if (_tmpSender.getDescription() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpSender.getDescription());
          }
          if (_tmpSender.getAvatarUrl() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSender.getAvatarUrl());
          }
          final int _tmp_3;
          _tmp_3 = _tmpSender.isVerified() ? 1 : 0;
          stmt.bindLong(19, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpSender.isReserved() ? 1 : 0;
          stmt.bindLong(20, _tmp_4);
          stmt.bindLong(21, _tmpSender.getCoinPriceBitcloutNanos());
          stmt.bindDouble(22, _tmpSender.getCoinPriceUSD());
          stmt.bindDouble(23, _tmpSender.getCoinsInCirculation());
          stmt.bindDouble(24, _tmpSender.getTotalUSDLocked());
          stmt.bindDouble(25, _tmpSender.getMarketCapUSD());
          stmt.bindDouble(26, _tmpSender.getFounderReward());
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        final PostExtraData _tmpPostExtraData = value.getPostExtraData();
        if (_tmpPostExtraData != null) {
          if (_tmpPostExtraData.getEmbedVideoUrl() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpPostExtraData.getEmbedVideoUrl());
          }
          if (_tmpPostExtraData.getUptime() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpPostExtraData.getUptime());
          }
          if (_tmpPostExtraData.getComment() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpPostExtraData.getComment());
          }
          if (_tmpPostExtraData.getDiamonds() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpPostExtraData.getDiamonds());
          }
          if (_tmpPostExtraData.getLikes() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpPostExtraData.getLikes());
          }
          if (_tmpPostExtraData.getReclouts() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpPostExtraData.getReclouts());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // The key values repeat at 33 and 34 for the WHERE clause. If the row's key was never
        // stored under this pair, the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getId());
        }
        if (value.getQueryIdentifier() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getQueryIdentifier());
        }
      }
    };
    // The statement takes no parameters, so nothing needs binding before it runs.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Post";
        return _query;
      }
    };
    // The single placeholder is bound by the caller each time before the statement runs.
    this.__preparedStmtOfDeleteByQueryIdentifier = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Post WHERE queryIdentifier = ?";
        return _query;
      }
    };
  }

  // Inserts a list and silently skips any post that conflicts with a stored row, leaving that
  // stored row untouched.
  @Override
  public void insertAllIgnoreConflicts(final List<Post> posts) {
    // Room's guard against running this blocking write from inside a suspending transaction. It
    // runs before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // whole batch back, so the list is stored all or nothing. An empty list commits without
      // writing anything.
      __insertionAdapterOfPost.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs insert that replaces conflicting rows. It runs in one transaction just like the list
  // variants.
  @Override
  public void insert(final Post... posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPost_1.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same replace semantics as insert, but it takes a list of Post or any subtype, since the
  // adapter binds only through Post getters.
  @Override
  public void insertAll(final List<? extends Post> posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPost_1.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a deferred update: nothing touches the database until the Completable is subscribed,
  // and each subscription runs the update again. No scheduler is set here, so it runs on whatever
  // thread subscribes.
  @Override
  public Completable updatePostLike(final PostLike post) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Unlike the blocking writes, this body has no suspending-transaction guard.
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, and that number is discarded. An update
          // that matches no row therefore still completes normally instead of signalling an error.
          __updateAdapterOfPostLikeAsPost.handle(post);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deferred like updatePostLike: it runs on subscription, and a missing row completes without
  // error.
  @Override
  public Completable updatePostDiamonds(final PostDiamonds post) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure inside handle skips the success mark, so the transaction rolls back and the
          // Completable receives the exception thrown from call.
          __updateAdapterOfPostDiamondsAsPost.handle(post);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Blocking full-row update. The key comes from the post's own id and queryIdentifier, so this
  // method cannot move a row to a new key.
  @Override
  public void update(final Post post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPost.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every Post row inside a transaction.
  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released only after it
    // ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally after endTransaction, so the shared statement goes back for reuse
      // even when the delete throws.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  // Removes every row tagged with the given queryIdentifier. A null argument binds NULL, which
  // matches no row, so nothing is deleted.
  @Override
  public void deleteByQueryIdentifier(final String queryIdentifier) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQueryIdentifier.acquire();
    // The argument is bound before beginTransaction, while the statement is held by this call.
    if (queryIdentifier == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, queryIdentifier);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByQueryIdentifier.release(_stmt);
    }
  }

  // Deferred form of deleteByQueryIdentifier. The statement is acquired and bound inside call, so
  // each subscription binds the argument captured at creation and runs the delete anew.
  @Override
  public Completable deleteByQueryIdentifierCompletable(final String queryIdentifier) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQueryIdentifier.acquire();
        if (queryIdentifier == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, queryIdentifier);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Ending the transaction before release mirrors the blocking delete, so the shared
          // statement is freed whether the delete commits or throws.
          __db.endTransaction();
          __preparedStmtOfDeleteByQueryIdentifier.release(_stmt);
        }
      }
    });
  }

  // Returns an Observable list of the rows whose id equals the argument. The list can hold several
  // posts, one for each queryIdentifier that stores the same id. A null id yields an empty list.
  @Override
  public Observable<List<Post>> getPosts(final String id) {
    final String _sql = "SELECT * FROM Post WHERE id = ?";
    // Takes a pooled query object with room for one argument and binds the id into it once. Every
    // later re-run of the query reuses this binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // RxRoom runs the callable and emits its result, then runs it again whenever the Post table
    // named in the array is reported changed. The false flag means each run is not wrapped in a
    // transaction.
    return RxRoom.createObservable(__db, false, new String[]{"Post"}, new Callable<List<Post>>() {
      @Override
      public List<Post> call() throws Exception {
        // Each emission opens a fresh cursor over the shared statement. The finally block below
        // closes that cursor per run, while the statement itself stays alive.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, outside the row loop.
          // getColumnIndexOrThrow fails fast if SELECT * stops returning one of the 32 expected
          // columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDateNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateNanos");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfChildCommentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "childCommentNumber");
          final int _cursorIndexOfLikeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNumber");
          final int _cursorIndexOfHasLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLiked");
          final int _cursorIndexOfDiamondNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "diamondNumber");
          final int _cursorIndexOfDiamondLevelBestowed = CursorUtil.getColumnIndexOrThrow(_cursor, "diamondLevelBestowed");
          final int _cursorIndexOfPostLink = CursorUtil.getColumnIndexOrThrow(_cursor, "postLink");
          final int _cursorIndexOfIsOwnPost = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwnPost");
          final int _cursorIndexOfQueryIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "queryIdentifier");
          final int _cursorIndexOfQueryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "queryIndex");
          final int _cursorIndexOfIsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "isParent");
          final int _cursorIndexOfSenderPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_publicKey");
          final int _cursorIndexOfSenderUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_userName");
          final int _cursorIndexOfSenderDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_description");
          final int _cursorIndexOfSenderAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_avatarUrl");
          final int _cursorIndexOfSenderIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_isVerified");
          final int _cursorIndexOfSenderIsReserved = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_isReserved");
          final int _cursorIndexOfSenderCoinPriceBitcloutNanos = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_coinPriceBitcloutNanos");
          final int _cursorIndexOfSenderCoinPriceUSD = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_coinPriceUSD");
          final int _cursorIndexOfSenderCoinsInCirculation = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_coinsInCirculation");
          final int _cursorIndexOfSenderTotalUSDLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_totalUSDLocked");
          final int _cursorIndexOfSenderMarketCapUSD = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_marketCapUSD");
          final int _cursorIndexOfSenderFounderReward = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_founderReward");
          final int _cursorIndexOfPostExtraEmbedVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "postExtra_embedVideoUrl");
          final int _cursorIndexOfPostExtraUptime = CursorUtil.getColumnIndexOrThrow(_cursor, "postExtra_uptime");
          final int _cursorIndexOfPostExtraComment = CursorUtil.getColumnIndexOrThrow(_cursor, "postExtra_comment");
          final int _cursorIndexOfPostExtraDiamonds = CursorUtil.getColumnIndexOrThrow(_cursor, "postExtra_diamonds");
          final int _cursorIndexOfPostExtraLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "postExtra_likes");
          final int _cursorIndexOfPostExtraReclouts = CursorUtil.getColumnIndexOrThrow(_cursor, "postExtra_reclouts");
          // The list is sized from the cursor's row count, so an empty result gives an empty,
          // non-null list.
          final List<Post> _result = new ArrayList<Post>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Post _item;
            final String _tmpId;
            // Nullable text columns are tested with isNull before reading, so a stored NULL
            // becomes a Java null rather than a string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpCreatedDateNanos;
            _tmpCreatedDateNanos = _cursor.getLong(_cursorIndexOfCreatedDateNanos);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final int _tmpChildCommentNumber;
            _tmpChildCommentNumber = _cursor.getInt(_cursorIndexOfChildCommentNumber);
            final int _tmpLikeNumber;
            _tmpLikeNumber = _cursor.getInt(_cursorIndexOfLikeNumber);
            final boolean _tmpHasLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasLiked);
            // Stored flags are turned back into booleans by testing for non-zero, matching the 1
            // or 0 written by the bind methods.
            _tmpHasLiked = _tmp != 0;
            final int _tmpDiamondNumber;
            _tmpDiamondNumber = _cursor.getInt(_cursorIndexOfDiamondNumber);
            final int _tmpDiamondLevelBestowed;
            _tmpDiamondLevelBestowed = _cursor.getInt(_cursorIndexOfDiamondLevelBestowed);
            final String _tmpPostLink;
            if (_cursor.isNull(_cursorIndexOfPostLink)) {
              _tmpPostLink = null;
            } else {
              _tmpPostLink = _cursor.getString(_cursorIndexOfPostLink);
            }
            final boolean _tmpIsOwnPost;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwnPost);
            _tmpIsOwnPost = _tmp_1 != 0;
            final String _tmpQueryIdentifier;
            if (_cursor.isNull(_cursorIndexOfQueryIdentifier)) {
              _tmpQueryIdentifier = null;
            } else {
              _tmpQueryIdentifier = _cursor.getString(_cursorIndexOfQueryIdentifier);
            }
            // queryIndex is read into a boxed Integer so that a stored NULL stays null instead of
            // turning into 0.
            final Integer _tmpQueryIndex;
            if (_cursor.isNull(_cursorIndexOfQueryIndex)) {
              _tmpQueryIndex = null;
            } else {
              _tmpQueryIndex = _cursor.getInt(_cursorIndexOfQueryIndex);
            }
            final boolean _tmpIsParent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsParent);
            _tmpIsParent = _tmp_2 != 0;
            final boolean _tmp_3;
            // The sender is treated as absent only when all twelve sender columns are NULL, which
            // is the exact pattern a null sender writes. If even one column holds a value, a User
            // is built.
            if ((((((((((((((_cursor.isNull(_cursorIndexOfSenderPublicKey) && _cursor.isNull(_cursorIndexOfSenderUserName)) && _cursor.isNull(_cursorIndexOfSenderDescription)) && _cursor.isNull(_cursorIndexOfSenderAvatarUrl)) && _cursor.isNull(_cursorIndexOfSenderIsVerified)) && _cursor.isNull(_cursorIndexOfSenderIsReserved)) && _cursor.isNull(_cursorIndexOfSenderCoinPriceBitcloutNanos)) && _cursor.isNull(_cursorIndexOfSenderCoinPriceUSD)) && _cursor.isNull(_cursorIndexOfSenderCoinsInCirculation)) && _cursor.isNull(_cursorIndexOfSenderTotalUSDLocked)) && _cursor.isNull(_cursorIndexOfSenderMarketCapUSD)) && _cursor.isNull(_cursorIndexOfSenderFounderReward))))) {
              _tmp_3 = true;
            } else {
              _tmp_3 = false;
            }
            final User _tmpSender;
            if (_tmp_3) {
              _tmpSender = null;
            } else {
              // Inside a present sender, each string column is still checked separately, so a User
              // can come back with some null strings alongside real flags and numbers.
              final String _tmpPublicKey;
              if (_cursor.isNull(_cursorIndexOfSenderPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = _cursor.getString(_cursorIndexOfSenderPublicKey);
              }
              final String _tmpUserName;
              if (_cursor.isNull(_cursorIndexOfSenderUserName)) {
                _tmpUserName = null;
              } else {
                _tmpUserName = _cursor.getString(_cursorIndexOfSenderUserName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfSenderDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfSenderDescription);
              }
              final String _tmpAvatarUrl;
              if (_cursor.isNull(_cursorIndexOfSenderAvatarUrl)) {
                _tmpAvatarUrl = null;
              } else {
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfSenderAvatarUrl);
              }
              final boolean _tmpIsVerified;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSenderIsVerified);
              _tmpIsVerified = _tmp_4 != 0;
              final boolean _tmpIsReserved;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSenderIsReserved);
              _tmpIsReserved = _tmp_5 != 0;
              final long _tmpCoinPriceBitcloutNanos;
              _tmpCoinPriceBitcloutNanos = _cursor.getLong(_cursorIndexOfSenderCoinPriceBitcloutNanos);
              // The money and supply columns are read with getFloat, narrowing the doubles written
              // by bindDouble back to the float fields of User.
              final float _tmpCoinPriceUSD;
              _tmpCoinPriceUSD = _cursor.getFloat(_cursorIndexOfSenderCoinPriceUSD);
              final float _tmpCoinsInCirculation;
              _tmpCoinsInCirculation = _cursor.getFloat(_cursorIndexOfSenderCoinsInCirculation);
              final float _tmpTotalUSDLocked;
              _tmpTotalUSDLocked = _cursor.getFloat(_cursorIndexOfSenderTotalUSDLocked);
              final float _tmpMarketCapUSD;
              _tmpMarketCapUSD = _cursor.getFloat(_cursorIndexOfSenderMarketCapUSD);
              final float _tmpFounderReward;
              _tmpFounderReward = _cursor.getFloat(_cursorIndexOfSenderFounderReward);
              _tmpSender = new User(_tmpPublicKey,_tmpUserName,_tmpDescription,_tmpAvatarUrl,_tmpIsVerified,_tmpIsReserved,_tmpCoinPriceBitcloutNanos,_tmpCoinPriceUSD,_tmpCoinsInCirculation,_tmpTotalUSDLocked,_tmpMarketCapUSD,_tmpFounderReward);
            }
            final boolean _tmp_6;
            // Extra data is dropped to null only when all six postExtra_ columns are NULL. For
            // example, a row with only postExtra_likes set rebuilds a PostExtraData that has five
            // null fields.
            if ((((((((_cursor.isNull(_cursorIndexOfPostExtraEmbedVideoUrl) && _cursor.isNull(_cursorIndexOfPostExtraUptime)) && _cursor.isNull(_cursorIndexOfPostExtraComment)) && _cursor.isNull(_cursorIndexOfPostExtraDiamonds)) && _cursor.isNull(_cursorIndexOfPostExtraLikes)) && _cursor.isNull(_cursorIndexOfPostExtraReclouts))))) {
              _tmp_6 = true;
            } else {
              _tmp_6 = false;
            }
            final PostExtraData _tmpPostExtraData;
            if (_tmp_6) {
              _tmpPostExtraData = null;
            } else {
              final String _tmpEmbedVideoUrl;
              if (_cursor.isNull(_cursorIndexOfPostExtraEmbedVideoUrl)) {
                _tmpEmbedVideoUrl = null;
              } else {
                _tmpEmbedVideoUrl = _cursor.getString(_cursorIndexOfPostExtraEmbedVideoUrl);
              }
              final String _tmpUptime;
              if (_cursor.isNull(_cursorIndexOfPostExtraUptime)) {
                _tmpUptime = null;
              } else {
                _tmpUptime = _cursor.getString(_cursorIndexOfPostExtraUptime);
              }
              final String _tmpComment;
              if (_cursor.isNull(_cursorIndexOfPostExtraComment)) {
                _tmpComment = null;
              } else {
                _tmpComment = _cursor.getString(_cursorIndexOfPostExtraComment);
              }
              final String _tmpDiamonds;
              if (_cursor.isNull(_cursorIndexOfPostExtraDiamonds)) {
                _tmpDiamonds = null;
              } else {
                _tmpDiamonds = _cursor.getString(_cursorIndexOfPostExtraDiamonds);
              }
              final String _tmpLikes;
              if (_cursor.isNull(_cursorIndexOfPostExtraLikes)) {
                _tmpLikes = null;
              } else {
                _tmpLikes = _cursor.getString(_cursorIndexOfPostExtraLikes);
              }
              final String _tmpReclouts;
              if (_cursor.isNull(_cursorIndexOfPostExtraReclouts)) {
                _tmpReclouts = null;
              } else {
                _tmpReclouts = _cursor.getString(_cursorIndexOfPostExtraReclouts);
              }
              _tmpPostExtraData = new PostExtraData(_tmpEmbedVideoUrl,_tmpUptime,_tmpComment,_tmpDiamonds,_tmpLikes,_tmpReclouts);
            }
            // The Post constructor takes its arguments in a different order from the table
            // columns: sender second, extra data twelfth, then the own-post flag, queryIdentifier,
            // queryIndex and parent flag. Argument order must follow the constructor, not the
            // SELECT.
            _item = new Post(_tmpId,_tmpSender,_tmpCreatedDateNanos,_tmpBody,_tmpImageUrl,_tmpChildCommentNumber,_tmpLikeNumber,_tmpHasLiked,_tmpDiamondNumber,_tmpDiamondLevelBestowed,_tmpPostLink,_tmpPostExtraData,_tmpIsOwnPost,_tmpQueryIdentifier,_tmpQueryIndex,_tmpIsParent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally releases it on every run, including when a column lookup
          // throws.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when the callable is garbage-collected. It cannot be
      // released after one query because the observable re-runs the same bound statement on each
      // table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages through the rows tagged with one queryIdentifier, newest first. A null argument binds
  // NULL and so yields an empty paging source.
  @Override
  public PagingSource<Integer, Post> postsByQueryIdentifier(final String queryIdentifier) {
    // Sorting by createdDateNanos DESC puts the largest timestamp first. Rows that share a
    // timestamp have no defined relative order.
    final String _sql = "SELECT * FROM Post WHERE queryIdentifier = ? ORDER BY createdDateNanos DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (queryIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryIdentifier);
    }
    // Builds a DataSource.Factory whose sources page with LIMIT and OFFSET over the bound
    // statement, then converts it to a PagingSource. The raw cast bridges the generic type
    // returned by that conversion.
    return (PagingSource) new DataSource.Factory<Integer, Post>() {
      @Override
      public LimitOffsetDataSource<Post> create() {
        // The trailing "Post" names the table whose changes invalidate the source, so the pager
        // reloads after any write to Post. The two false flags are passed straight through to
        // LimitOffsetDataSource.
        return new LimitOffsetDataSource<Post>(__db, _statement, false, false, "Post") {
          @Override
          protected List<Post> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfCreatedDateNanos = CursorUtil.getColumnIndexOrThrow(cursor, "createdDateNanos");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            final int _cursorIndexOfChildCommentNumber = CursorUtil.getColumnIndexOrThrow(cursor, "childCommentNumber");
            final int _cursorIndexOfLikeNumber = CursorUtil.getColumnIndexOrThrow(cursor, "likeNumber");
            final int _cursorIndexOfHasLiked = CursorUtil.getColumnIndexOrThrow(cursor, "hasLiked");
            final int _cursorIndexOfDiamondNumber = CursorUtil.getColumnIndexOrThrow(cursor, "diamondNumber");
            final int _cursorIndexOfDiamondLevelBestowed = CursorUtil.getColumnIndexOrThrow(cursor, "diamondLevelBestowed");
            final int _cursorIndexOfPostLink = CursorUtil.getColumnIndexOrThrow(cursor, "postLink");
            final int _cursorIndexOfIsOwnPost = CursorUtil.getColumnIndexOrThrow(cursor, "isOwnPost");
            final int _cursorIndexOfQueryIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "queryIdentifier");
            final int _cursorIndexOfQueryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "queryIndex");
            final int _cursorIndexOfIsParent = CursorUtil.getColumnIndexOrThrow(cursor, "isParent");
            final int _cursorIndexOfSenderPublicKey = CursorUtil.getColumnIndexOrThrow(cursor, "sender_publicKey");
            final int _cursorIndexOfSenderUserName = CursorUtil.getColumnIndexOrThrow(cursor, "sender_userName");
            final int _cursorIndexOfSenderDescription = CursorUtil.getColumnIndexOrThrow(cursor, "sender_description");
            final int _cursorIndexOfSenderAvatarUrl = CursorUtil.getColumnIndexOrThrow(cursor, "sender_avatarUrl");
            final int _cursorIndexOfSenderIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "sender_isVerified");
            final int _cursorIndexOfSenderIsReserved = CursorUtil.getColumnIndexOrThrow(cursor, "sender_isReserved");
            final int _cursorIndexOfSenderCoinPriceBitcloutNanos = CursorUtil.getColumnIndexOrThrow(cursor, "sender_coinPriceBitcloutNanos");
            final int _cursorIndexOfSenderCoinPriceUSD = CursorUtil.getColumnIndexOrThrow(cursor, "sender_coinPriceUSD");
            final int _cursorIndexOfSenderCoinsInCirculation = CursorUtil.getColumnIndexOrThrow(cursor, "sender_coinsInCirculation");
            final int _cursorIndexOfSenderTotalUSDLocked = CursorUtil.getColumnIndexOrThrow(cursor, "sender_totalUSDLocked");
            final int _cursorIndexOfSenderMarketCapUSD = CursorUtil.getColumnIndexOrThrow(cursor, "sender_marketCapUSD");
            final int _cursorIndexOfSenderFounderReward = CursorUtil.getColumnIndexOrThrow(cursor, "sender_founderReward");
            final int _cursorIndexOfPostExtraEmbedVideoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "postExtra_embedVideoUrl");
            final int _cursorIndexOfPostExtraUptime = CursorUtil.getColumnIndexOrThrow(cursor, "postExtra_uptime");
            final int _cursorIndexOfPostExtraComment = CursorUtil.getColumnIndexOrThrow(cursor, "postExtra_comment");
            final int _cursorIndexOfPostExtraDiamonds = CursorUtil.getColumnIndexOrThrow(cursor, "postExtra_diamonds");
            final int _cursorIndexOfPostExtraLikes = CursorUtil.getColumnIndexOrThrow(cursor, "postExtra_likes");
            final int _cursorIndexOfPostExtraReclouts = CursorUtil.getColumnIndexOrThrow(cursor, "postExtra_reclouts");
            // The list is sized to the page's row count rather than to the total number of
            // matching rows.
            final List<Post> _result = new ArrayList<Post>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Post _item;
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              final long _tmpCreatedDateNanos;
              _tmpCreatedDateNanos = cursor.getLong(_cursorIndexOfCreatedDateNanos);
              final String _tmpBody;
              if (cursor.isNull(_cursorIndexOfBody)) {
                _tmpBody = null;
              } else {
                _tmpBody = cursor.getString(_cursorIndexOfBody);
              }
              final String _tmpImageUrl;
              if (cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
              }
              final int _tmpChildCommentNumber;
              _tmpChildCommentNumber = cursor.getInt(_cursorIndexOfChildCommentNumber);
              final int _tmpLikeNumber;
              _tmpLikeNumber = cursor.getInt(_cursorIndexOfLikeNumber);
              final boolean _tmpHasLiked;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfHasLiked);
              _tmpHasLiked = _tmp != 0;
              final int _tmpDiamondNumber;
              _tmpDiamondNumber = cursor.getInt(_cursorIndexOfDiamondNumber);
              final int _tmpDiamondLevelBestowed;
              _tmpDiamondLevelBestowed = cursor.getInt(_cursorIndexOfDiamondLevelBestowed);
              final String _tmpPostLink;
              if (cursor.isNull(_cursorIndexOfPostLink)) {
                _tmpPostLink = null;
              } else {
                _tmpPostLink = cursor.getString(_cursorIndexOfPostLink);
              }
              final boolean _tmpIsOwnPost;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsOwnPost);
              _tmpIsOwnPost = _tmp_1 != 0;
              final String _tmpQueryIdentifier;
              if (cursor.isNull(_cursorIndexOfQueryIdentifier)) {
                _tmpQueryIdentifier = null;
              } else {
                _tmpQueryIdentifier = cursor.getString(_cursorIndexOfQueryIdentifier);
              }
              final Integer _tmpQueryIndex;
              if (cursor.isNull(_cursorIndexOfQueryIndex)) {
                _tmpQueryIndex = null;
              } else {
                _tmpQueryIndex = cursor.getInt(_cursorIndexOfQueryIndex);
              }
              final boolean _tmpIsParent;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsParent);
              _tmpIsParent = _tmp_2 != 0;
              final boolean _tmp_3;
              // A sender is absent only if all twelve sender columns are NULL, the same test as in
              // getPosts, so all three read paths decode a row identically.
              if ((((((((((((((cursor.isNull(_cursorIndexOfSenderPublicKey) && cursor.isNull(_cursorIndexOfSenderUserName)) && cursor.isNull(_cursorIndexOfSenderDescription)) && cursor.isNull(_cursorIndexOfSenderAvatarUrl)) && cursor.isNull(_cursorIndexOfSenderIsVerified)) && cursor.isNull(_cursorIndexOfSenderIsReserved)) && cursor.isNull(_cursorIndexOfSenderCoinPriceBitcloutNanos)) && cursor.isNull(_cursorIndexOfSenderCoinPriceUSD)) && cursor.isNull(_cursorIndexOfSenderCoinsInCirculation)) && cursor.isNull(_cursorIndexOfSenderTotalUSDLocked)) && cursor.isNull(_cursorIndexOfSenderMarketCapUSD)) && cursor.isNull(_cursorIndexOfSenderFounderReward))))) {
                _tmp_3 = true;
              } else {
                _tmp_3 = false;
              }
              final User _tmpSender;
              if (_tmp_3) {
                _tmpSender = null;
              } else {
                final String _tmpPublicKey;
                if (cursor.isNull(_cursorIndexOfSenderPublicKey)) {
                  _tmpPublicKey = null;
                } else {
                  _tmpPublicKey = cursor.getString(_cursorIndexOfSenderPublicKey);
                }
                final String _tmpUserName;
                if (cursor.isNull(_cursorIndexOfSenderUserName)) {
                  _tmpUserName = null;
                } else {
                  _tmpUserName = cursor.getString(_cursorIndexOfSenderUserName);
                }
                final String _tmpDescription;
                if (cursor.isNull(_cursorIndexOfSenderDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = cursor.getString(_cursorIndexOfSenderDescription);
                }
                final String _tmpAvatarUrl;
                if (cursor.isNull(_cursorIndexOfSenderAvatarUrl)) {
                  _tmpAvatarUrl = null;
                } else {
                  _tmpAvatarUrl = cursor.getString(_cursorIndexOfSenderAvatarUrl);
                }
                final boolean _tmpIsVerified;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfSenderIsVerified);
                _tmpIsVerified = _tmp_4 != 0;
                final boolean _tmpIsReserved;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfSenderIsReserved);
                _tmpIsReserved = _tmp_5 != 0;
                final long _tmpCoinPriceBitcloutNanos;
                _tmpCoinPriceBitcloutNanos = cursor.getLong(_cursorIndexOfSenderCoinPriceBitcloutNanos);
                final float _tmpCoinPriceUSD;
                _tmpCoinPriceUSD = cursor.getFloat(_cursorIndexOfSenderCoinPriceUSD);
                final float _tmpCoinsInCirculation;
                _tmpCoinsInCirculation = cursor.getFloat(_cursorIndexOfSenderCoinsInCirculation);
                final float _tmpTotalUSDLocked;
                _tmpTotalUSDLocked = cursor.getFloat(_cursorIndexOfSenderTotalUSDLocked);
                final float _tmpMarketCapUSD;
                _tmpMarketCapUSD = cursor.getFloat(_cursorIndexOfSenderMarketCapUSD);
                final float _tmpFounderReward;
                _tmpFounderReward = cursor.getFloat(_cursorIndexOfSenderFounderReward);
                _tmpSender = new User(_tmpPublicKey,_tmpUserName,_tmpDescription,_tmpAvatarUrl,_tmpIsVerified,_tmpIsReserved,_tmpCoinPriceBitcloutNanos,_tmpCoinPriceUSD,_tmpCoinsInCirculation,_tmpTotalUSDLocked,_tmpMarketCapUSD,_tmpFounderReward);
              }
              final boolean _tmp_6;
              // Extra data becomes null only when all six postExtra_ columns are NULL, consistent
              // with how the bind methods encode a missing object.
              if ((((((((cursor.isNull(_cursorIndexOfPostExtraEmbedVideoUrl) && cursor.isNull(_cursorIndexOfPostExtraUptime)) && cursor.isNull(_cursorIndexOfPostExtraComment)) && cursor.isNull(_cursorIndexOfPostExtraDiamonds)) && cursor.isNull(_cursorIndexOfPostExtraLikes)) && cursor.isNull(_cursorIndexOfPostExtraReclouts))))) {
                _tmp_6 = true;
              } else {
                _tmp_6 = false;
              }
              final PostExtraData _tmpPostExtraData;
              if (_tmp_6) {
                _tmpPostExtraData = null;
              } else {
                final String _tmpEmbedVideoUrl;
                if (cursor.isNull(_cursorIndexOfPostExtraEmbedVideoUrl)) {
                  _tmpEmbedVideoUrl = null;
                } else {
                  _tmpEmbedVideoUrl = cursor.getString(_cursorIndexOfPostExtraEmbedVideoUrl);
                }
                final String _tmpUptime;
                if (cursor.isNull(_cursorIndexOfPostExtraUptime)) {
                  _tmpUptime = null;
                } else {
                  _tmpUptime = cursor.getString(_cursorIndexOfPostExtraUptime);
                }
                final String _tmpComment;
                if (cursor.isNull(_cursorIndexOfPostExtraComment)) {
                  _tmpComment = null;
                } else {
                  _tmpComment = cursor.getString(_cursorIndexOfPostExtraComment);
                }
                final String _tmpDiamonds;
                if (cursor.isNull(_cursorIndexOfPostExtraDiamonds)) {
                  _tmpDiamonds = null;
                } else {
                  _tmpDiamonds = cursor.getString(_cursorIndexOfPostExtraDiamonds);
                }
                final String _tmpLikes;
                if (cursor.isNull(_cursorIndexOfPostExtraLikes)) {
                  _tmpLikes = null;
                } else {
                  _tmpLikes = cursor.getString(_cursorIndexOfPostExtraLikes);
                }
                final String _tmpReclouts;
                if (cursor.isNull(_cursorIndexOfPostExtraReclouts)) {
                  _tmpReclouts = null;
                } else {
                  _tmpReclouts = cursor.getString(_cursorIndexOfPostExtraReclouts);
                }
                _tmpPostExtraData = new PostExtraData(_tmpEmbedVideoUrl,_tmpUptime,_tmpComment,_tmpDiamonds,_tmpLikes,_tmpReclouts);
              }
              // Same constructor argument order as in getPosts. Any change to the Post constructor
              // must be applied to all three mapping loops.
              _item = new Post(_tmpId,_tmpSender,_tmpCreatedDateNanos,_tmpBody,_tmpImageUrl,_tmpChildCommentNumber,_tmpLikeNumber,_tmpHasLiked,_tmpDiamondNumber,_tmpDiamondLevelBestowed,_tmpPostLink,_tmpPostExtraData,_tmpIsOwnPost,_tmpQueryIdentifier,_tmpQueryIndex,_tmpIsParent);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Pages through one queryIdentifier in stored queryIndex order instead of by time. It otherwise
  // matches postsByQueryIdentifier in binding, invalidation and row mapping.
  @Override
  public PagingSource<Integer, Post> postsByQueryIdentifierIndexOrder(final String queryIdentifier) {
    // In SQLite an ascending sort places NULLs first, so posts stored with a null queryIndex
    // appear at the head of the list.
    final String _sql = "SELECT * FROM Post WHERE queryIdentifier = ? ORDER BY queryIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (queryIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryIdentifier);
    }
    return (PagingSource) new DataSource.Factory<Integer, Post>() {
      @Override
      public LimitOffsetDataSource<Post> create() {
        // Invalidation is again tied to the Post table, so a write to any row reloads this source
        // too.
        return new LimitOffsetDataSource<Post>(__db, _statement, false, false, "Post") {
          @Override
          protected List<Post> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfCreatedDateNanos = CursorUtil.getColumnIndexOrThrow(cursor, "createdDateNanos");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            final int _cursorIndexOfChildCommentNumber = CursorUtil.getColumnIndexOrThrow(cursor, "childCommentNumber");
            final int _cursorIndexOfLikeNumber = CursorUtil.getColumnIndexOrThrow(cursor, "likeNumber");
            final int _cursorIndexOfHasLiked = CursorUtil.getColumnIndexOrThrow(cursor, "hasLiked");
            final int _cursorIndexOfDiamondNumber = CursorUtil.getColumnIndexOrThrow(cursor, "diamondNumber");
            final int _cursorIndexOfDiamondLevelBestowed = CursorUtil.getColumnIndexOrThrow(cursor, "diamondLevelBestowed");
            final int _cursorIndexOfPostLink = CursorUtil.getColumnIndexOrThrow(cursor, "postLink");
            final int _cursorIndexOfIsOwnPost = CursorUtil.getColumnIndexOrThrow(cursor, "isOwnPost");
            final int _cursorIndexOfQueryIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "queryIdentifier");
            final int _cursorIndexOfQueryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "queryIndex");
            final int _cursorIndexOfIsParent = CursorUtil.getColumnIndexOrThrow(cursor, "isParent");
            final int _cursorIndexOfSenderPublicKey = CursorUtil.getColumnIndexOrThrow(cursor, "sender_publicKey");
            final int _cursorIndexOfSenderUserName = CursorUtil.getColumnIndexOrThrow(cursor, "sender_userName");
            final int _cursorIndexOfSenderDescription = CursorUtil.getColumnIndexOrThrow(cursor, "sender_description");
            final int _cursorIndexOfSenderAvatarUrl = CursorUtil.getColumnIndexOrThrow(cursor, "sender_avatarUrl");
            final int _cursorIndexOfSenderIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "sender_isVerified");
            final int _cursorIndexOfSenderIsReserved = CursorUtil.getColumnIndexOrThrow(cursor, "sender_isReserved");
            final int _cursorIndexOfSenderCoinPriceBitcloutNanos = CursorUtil.getColumnIndexOrThrow(cursor, "sender_coinPriceBitcloutNanos");
            final int _cursorIndexOfSenderCoinPriceUSD = CursorUtil.getColumnIndexOrThrow(cursor, "sender_coinPriceUSD");
            final int _cursorIndexOfSenderCoinsInCirculation = CursorUtil.getColumnIndexOrThrow(cursor, "sender_coinsInCirculation");
            final int _cursorIndexOfSenderTotalUSDLocked = CursorUtil.getColumnIndexOrThrow(cursor, "sender_totalUSDLocked");
            final int _cursorIndexOfSenderMarketCapUSD = CursorUtil.getColumnIndexOrThrow(cursor, "sender_marketCapUSD");
            final int _cursorIndexOfSenderFounderReward = CursorUtil.getColumnIndexOrThrow(cursor, "sender_founderReward");
            final int _cursorIndexOfPostExtraEmbedVideoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "postExtra_embedVideoUrl");
            final int _cursorIndexOfPostExtraUptime = CursorUtil.getColumnIndexOrThrow(cursor, "postExtra_uptime");
            final int _cursorIndexOfPostExtraComment = CursorUtil.getColumnIndexOrThrow(cursor, "postExtra_comment");
            final int _cursorIndexOfPostExtraDiamonds = CursorUtil.getColumnIndexOrThrow(cursor, "postExtra_diamonds");
            final int _cursorIndexOfPostExtraLikes = CursorUtil.getColumnIndexOrThrow(cursor, "postExtra_likes");
            final int _cursorIndexOfPostExtraReclouts = CursorUtil.getColumnIndexOrThrow(cursor, "postExtra_reclouts");
            final List<Post> _result = new ArrayList<Post>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Post _item;
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              final long _tmpCreatedDateNanos;
              _tmpCreatedDateNanos = cursor.getLong(_cursorIndexOfCreatedDateNanos);
              final String _tmpBody;
              if (cursor.isNull(_cursorIndexOfBody)) {
                _tmpBody = null;
              } else {
                _tmpBody = cursor.getString(_cursorIndexOfBody);
              }
              final String _tmpImageUrl;
              if (cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpImageUrl = null;
              } else {
                _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
              }
              final int _tmpChildCommentNumber;
              _tmpChildCommentNumber = cursor.getInt(_cursorIndexOfChildCommentNumber);
              final int _tmpLikeNumber;
              _tmpLikeNumber = cursor.getInt(_cursorIndexOfLikeNumber);
              final boolean _tmpHasLiked;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfHasLiked);
              _tmpHasLiked = _tmp != 0;
              final int _tmpDiamondNumber;
              _tmpDiamondNumber = cursor.getInt(_cursorIndexOfDiamondNumber);
              final int _tmpDiamondLevelBestowed;
              _tmpDiamondLevelBestowed = cursor.getInt(_cursorIndexOfDiamondLevelBestowed);
              final String _tmpPostLink;
              if (cursor.isNull(_cursorIndexOfPostLink)) {
                _tmpPostLink = null;
              } else {
                _tmpPostLink = cursor.getString(_cursorIndexOfPostLink);
              }
              final boolean _tmpIsOwnPost;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsOwnPost);
              _tmpIsOwnPost = _tmp_1 != 0;
              final String _tmpQueryIdentifier;
              if (cursor.isNull(_cursorIndexOfQueryIdentifier)) {
                _tmpQueryIdentifier = null;
              } else {
                _tmpQueryIdentifier = cursor.getString(_cursorIndexOfQueryIdentifier);
              }
              final Integer _tmpQueryIndex;
              if (cursor.isNull(_cursorIndexOfQueryIndex)) {
                _tmpQueryIndex = null;
              } else {
                _tmpQueryIndex = cursor.getInt(_cursorIndexOfQueryIndex);
              }
              final boolean _tmpIsParent;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsParent);
              _tmpIsParent = _tmp_2 != 0;
              final boolean _tmp_3;
              // Same all-NULL test for the sender as in the other two loops. A stored sender
              // always has non-NULL flag columns, so it never reads back as null.
              if ((((((((((((((cursor.isNull(_cursorIndexOfSenderPublicKey) && cursor.isNull(_cursorIndexOfSenderUserName)) && cursor.isNull(_cursorIndexOfSenderDescription)) && cursor.isNull(_cursorIndexOfSenderAvatarUrl)) && cursor.isNull(_cursorIndexOfSenderIsVerified)) && cursor.isNull(_cursorIndexOfSenderIsReserved)) && cursor.isNull(_cursorIndexOfSenderCoinPriceBitcloutNanos)) && cursor.isNull(_cursorIndexOfSenderCoinPriceUSD)) && cursor.isNull(_cursorIndexOfSenderCoinsInCirculation)) && cursor.isNull(_cursorIndexOfSenderTotalUSDLocked)) && cursor.isNull(_cursorIndexOfSenderMarketCapUSD)) && cursor.isNull(_cursorIndexOfSenderFounderReward))))) {
                _tmp_3 = true;
              } else {
                _tmp_3 = false;
              }
              final User _tmpSender;
              if (_tmp_3) {
                _tmpSender = null;
              } else {
                final String _tmpPublicKey;
                if (cursor.isNull(_cursorIndexOfSenderPublicKey)) {
                  _tmpPublicKey = null;
                } else {
                  _tmpPublicKey = cursor.getString(_cursorIndexOfSenderPublicKey);
                }
                final String _tmpUserName;
                if (cursor.isNull(_cursorIndexOfSenderUserName)) {
                  _tmpUserName = null;
                } else {
                  _tmpUserName = cursor.getString(_cursorIndexOfSenderUserName);
                }
                final String _tmpDescription;
                if (cursor.isNull(_cursorIndexOfSenderDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = cursor.getString(_cursorIndexOfSenderDescription);
                }
                final String _tmpAvatarUrl;
                if (cursor.isNull(_cursorIndexOfSenderAvatarUrl)) {
                  _tmpAvatarUrl = null;
                } else {
                  _tmpAvatarUrl = cursor.getString(_cursorIndexOfSenderAvatarUrl);
                }
                final boolean _tmpIsVerified;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfSenderIsVerified);
                _tmpIsVerified = _tmp_4 != 0;
                final boolean _tmpIsReserved;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfSenderIsReserved);
                _tmpIsReserved = _tmp_5 != 0;
                final long _tmpCoinPriceBitcloutNanos;
                _tmpCoinPriceBitcloutNanos = cursor.getLong(_cursorIndexOfSenderCoinPriceBitcloutNanos);
                final float _tmpCoinPriceUSD;
                _tmpCoinPriceUSD = cursor.getFloat(_cursorIndexOfSenderCoinPriceUSD);
                final float _tmpCoinsInCirculation;
                _tmpCoinsInCirculation = cursor.getFloat(_cursorIndexOfSenderCoinsInCirculation);
                final float _tmpTotalUSDLocked;
                _tmpTotalUSDLocked = cursor.getFloat(_cursorIndexOfSenderTotalUSDLocked);
                final float _tmpMarketCapUSD;
                _tmpMarketCapUSD = cursor.getFloat(_cursorIndexOfSenderMarketCapUSD);
                final float _tmpFounderReward;
                _tmpFounderReward = cursor.getFloat(_cursorIndexOfSenderFounderReward);
                _tmpSender = new User(_tmpPublicKey,_tmpUserName,_tmpDescription,_tmpAvatarUrl,_tmpIsVerified,_tmpIsReserved,_tmpCoinPriceBitcloutNanos,_tmpCoinPriceUSD,_tmpCoinsInCirculation,_tmpTotalUSDLocked,_tmpMarketCapUSD,_tmpFounderReward);
              }
              final boolean _tmp_6;
              if ((((((((cursor.isNull(_cursorIndexOfPostExtraEmbedVideoUrl) && cursor.isNull(_cursorIndexOfPostExtraUptime)) && cursor.isNull(_cursorIndexOfPostExtraComment)) && cursor.isNull(_cursorIndexOfPostExtraDiamonds)) && cursor.isNull(_cursorIndexOfPostExtraLikes)) && cursor.isNull(_cursorIndexOfPostExtraReclouts))))) {
                _tmp_6 = true;
              } else {
                _tmp_6 = false;
              }
              final PostExtraData _tmpPostExtraData;
              if (_tmp_6) {
                _tmpPostExtraData = null;
              } else {
                final String _tmpEmbedVideoUrl;
                if (cursor.isNull(_cursorIndexOfPostExtraEmbedVideoUrl)) {
                  _tmpEmbedVideoUrl = null;
                } else {
                  _tmpEmbedVideoUrl = cursor.getString(_cursorIndexOfPostExtraEmbedVideoUrl);
                }
                final String _tmpUptime;
                if (cursor.isNull(_cursorIndexOfPostExtraUptime)) {
                  _tmpUptime = null;
                } else {
                  _tmpUptime = cursor.getString(_cursorIndexOfPostExtraUptime);
                }
                final String _tmpComment;
                if (cursor.isNull(_cursorIndexOfPostExtraComment)) {
                  _tmpComment = null;
                } else {
                  _tmpComment = cursor.getString(_cursorIndexOfPostExtraComment);
                }
                final String _tmpDiamonds;
                if (cursor.isNull(_cursorIndexOfPostExtraDiamonds)) {
                  _tmpDiamonds = null;
                } else {
                  _tmpDiamonds = cursor.getString(_cursorIndexOfPostExtraDiamonds);
                }
                final String _tmpLikes;
                if (cursor.isNull(_cursorIndexOfPostExtraLikes)) {
                  _tmpLikes = null;
                } else {
                  _tmpLikes = cursor.getString(_cursorIndexOfPostExtraLikes);
                }
                final String _tmpReclouts;
                if (cursor.isNull(_cursorIndexOfPostExtraReclouts)) {
                  _tmpReclouts = null;
                } else {
                  _tmpReclouts = cursor.getString(_cursorIndexOfPostExtraReclouts);
                }
                _tmpPostExtraData = new PostExtraData(_tmpEmbedVideoUrl,_tmpUptime,_tmpComment,_tmpDiamonds,_tmpLikes,_tmpReclouts);
              }
              // Builds each Post with the constructor's argument order, which differs from the
              // column order of the table.
              _item = new Post(_tmpId,_tmpSender,_tmpCreatedDateNanos,_tmpBody,_tmpImageUrl,_tmpChildCommentNumber,_tmpLikeNumber,_tmpHasLiked,_tmpDiamondNumber,_tmpDiamondLevelBestowed,_tmpPostLink,_tmpPostExtraData,_tmpIsOwnPost,_tmpQueryIdentifier,_tmpQueryIndex,_tmpIsParent);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Runs once, blocking, and returns the largest stored queryIndex for the given queryIdentifier.
  @Override
  public int getMaxIndexForQueryIdentifier(final String queryIdentifier) {
    // MAX ignores NULL queryIndex values. When no row matches, or every match has a NULL index,
    // the single result column is NULL.
    final String _sql = "SELECT MAX(queryIndex) FROM Post WHERE queryIdentifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (queryIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryIdentifier);
    }
    // The guard runs after the argument is bound and before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate with no GROUP BY always returns exactly one row, so moveToFirst succeeds even
      // when nothing matches. A NULL MAX is then read through getInt rather than through the else
      // branch.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Because this query runs only once, the pooled statement is released right after the cursor
      // closes, unlike the observable query, which holds its statement.
      _statement.release();
    }
  }

  // Returns an empty list: every column here maps directly to a String, a number or a boolean
  // stored as an integer, so no type converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
