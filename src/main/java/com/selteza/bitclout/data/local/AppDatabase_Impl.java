/*
 * Gives the app one SQLite database with six tables (posts, users, conversations, decrypted
 * messages, notifications and logins) and hands out one data-access object per table group. On
 * first open, createOpenHelper's delegate creates the tables and stamps an identity hash. On each
 * open it checks that hash and the version, validates every table's columns against the expected
 * layout, and starts change tracking. Callers reach the data through the six DAO getters, each of
 * which builds its implementation once and caches it in a volatile field. clearAllTables empties
 * every table in one transaction and then compacts the file.
 */
package com.selteza.bitclout.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selteza.bitclout.data.local.dao.ConversationDao;
import com.selteza.bitclout.data.local.dao.ConversationDao_Impl;
import com.selteza.bitclout.data.local.dao.DecryptedMessageDao;
import com.selteza.bitclout.data.local.dao.DecryptedMessageDao_Impl;
import com.selteza.bitclout.data.local.dao.LoginDao;
import com.selteza.bitclout.data.local.dao.LoginDao_Impl;
import com.selteza.bitclout.data.local.dao.NotificationDao;
import com.selteza.bitclout.data.local.dao.NotificationDao_Impl;
import com.selteza.bitclout.data.local.dao.PostDao;
import com.selteza.bitclout.data.local.dao.PostDao_Impl;
import com.selteza.bitclout.data.local.dao.UserDao;
import com.selteza.bitclout.data.local.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that supplies the open helper, the invalidation tracker, the converter
 * map and the cached DAOs that the abstract AppDatabase declares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled at most once by its getter; volatile lets the
  // unlocked first read in the getter see a fully built instance published by another thread.
  private volatile PostDao _postDao;

  private volatile UserDao _userDao;

  private volatile ConversationDao _conversationDao;

  private volatile DecryptedMessageDao _decryptedMessageDao;

  private volatile NotificationDao _notificationDao;

  private volatile LoginDao _loginDao;

  // Builds the open helper. A RoomOpenHelper wraps the delegate below with the identity hashes,
  // then the configured factory is asked for a helper that uses it as its callback.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 is the schema version. RoomOpenHelper compares it with the version stored in the file
    // and runs migrations (or a destructive reset) when they differ, so any change to the tables
    // below needs this number raised.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Post rows are keyed by id together with queryIdentifier, so the same post id can be
        // stored once per query identifier. Columns prefixed sender_ hold the fields of an
        // embedded user and postExtra_ those of an embedded extra object. Booleans such as
        // hasLiked are stored as INTEGER 0/1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Post` (`id` TEXT NOT NULL, `createdDateNanos` INTEGER NOT NULL, `body` TEXT NOT NULL, `imageUrl` TEXT, `childCommentNumber` INTEGER NOT NULL, `likeNumber` INTEGER NOT NULL, `hasLiked` INTEGER NOT NULL, `diamondNumber` INTEGER NOT NULL, `diamondLevelBestowed` INTEGER NOT NULL, `postLink` TEXT NOT NULL, `isOwnPost` INTEGER NOT NULL, `queryIdentifier` TEXT NOT NULL, `queryIndex` INTEGER, `isParent` INTEGER NOT NULL, `sender_publicKey` TEXT NOT NULL, `sender_userName` TEXT, `sender_description` TEXT NOT NULL, `sender_avatarUrl` TEXT, `sender_isVerified` INTEGER NOT NULL, `sender_isReserved` INTEGER NOT NULL, `sender_coinPriceBitcloutNanos` INTEGER NOT NULL, `sender_coinPriceUSD` REAL NOT NULL, `sender_coinsInCirculation` REAL NOT NULL, `sender_totalUSDLocked` REAL NOT NULL, `sender_marketCapUSD` REAL NOT NULL, `sender_founderReward` REAL NOT NULL, `postExtra_embedVideoUrl` TEXT, `postExtra_uptime` TEXT, `postExtra_comment` TEXT, `postExtra_diamonds` TEXT, `postExtra_likes` TEXT, `postExtra_reclouts` TEXT, PRIMARY KEY(`id`, `queryIdentifier`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`publicKey` TEXT NOT NULL, `userName` TEXT, `description` TEXT NOT NULL, `avatarUrl` TEXT, `isVerified` INTEGER NOT NULL, `isReserved` INTEGER NOT NULL, `coinPriceBitcloutNanos` INTEGER NOT NULL, `coinPriceUSD` REAL NOT NULL, `coinsInCirculation` REAL NOT NULL, `totalUSDLocked` REAL NOT NULL, `marketCapUSD` REAL NOT NULL, `founderReward` REAL NOT NULL, PRIMARY KEY(`publicKey`))");
        // Same composite key as Post, so one conversation id can appear under several query
        // identifiers. The messages list is kept in a single TEXT column, and contact_ columns
        // mirror the User table's fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`id` TEXT NOT NULL, `queryIdentifier` TEXT NOT NULL, `messages` TEXT NOT NULL, `isUnread` INTEGER NOT NULL, `contact_publicKey` TEXT NOT NULL, `contact_userName` TEXT, `contact_description` TEXT NOT NULL, `contact_avatarUrl` TEXT, `contact_isVerified` INTEGER NOT NULL, `contact_isReserved` INTEGER NOT NULL, `contact_coinPriceBitcloutNanos` INTEGER NOT NULL, `contact_coinPriceUSD` REAL NOT NULL, `contact_coinsInCirculation` REAL NOT NULL, `contact_totalUSDLocked` REAL NOT NULL, `contact_marketCapUSD` REAL NOT NULL, `contact_founderReward` REAL NOT NULL, PRIMARY KEY(`id`, `queryIdentifier`))");
        // Keyed only by timestampNanos, so two messages carrying the same nanosecond timestamp
        // share one primary key; what happens to the second row depends on the conflict strategy
        // the DAO's insert uses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DecryptedMessage` (`timestampNanos` INTEGER NOT NULL, `decryptedText` TEXT NOT NULL, `senderPublicKey` TEXT NOT NULL, `recipientPublicKey` TEXT NOT NULL, PRIMARY KEY(`timestampNanos`))");
        // `transaction` and `index` are SQL keywords, which is why every name is backtick-quoted;
        // the primary key is the notification's index. The double metadata_metadata_ prefix comes
        // from an object embedded inside another embedded object.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BitcloutNotification` (`transaction` TEXT, `index` INTEGER NOT NULL, `notificationType` TEXT NOT NULL, `affectedPost` TEXT, `affectedPostParent` TEXT, `relatedUser` TEXT, `metadata_blockHashHex` TEXT NOT NULL, `metadata_txnIndexInBlock` INTEGER NOT NULL, `metadata_transactionType` TEXT NOT NULL, `metadata_affectedPublicKeys` TEXT NOT NULL, `metadata_basicTransferOutputNanos` INTEGER, `metadata_submitPostHashBeingModified` TEXT, `metadata_likePostHashHex` TEXT, `metadata_metadata_creatorUsername` TEXT, `metadata_metadata_coinTransferNanos` INTEGER, `metadata_metadata_diamondLevel` INTEGER, `metadata_bitcloutToSellNanos` INTEGER, `metadata_nftPostHashHex` TEXT, `metadata_bidAmountNanos` INTEGER, `metadata_nftSerialNumber` INTEGER, `metadata_AcceptedNftPostHashHex` TEXT, `metadata_acceptedBidAmountNanos` INTEGER, `metadata_acceptedNftSerialNumber` INTEGER, PRIMARY KEY(`index`))");
        // One row per account, keyed by publicKey; lastAccessed is a NOT NULL integer, so every
        // login row must carry it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Login` (`publicKey` TEXT NOT NULL, `btcDepositAddress` TEXT NOT NULL, `accessLevelHmac` TEXT NOT NULL, `encryptedSeedHex` TEXT NOT NULL, `lastAccessed` INTEGER NOT NULL, PRIMARY KEY(`publicKey`))");
        // Room's bookkeeping table; its single row (id 42) holds the identity hash that
        // RoomOpenHelper reads back on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first string passed to RoomOpenHelper at the end of this
        // delegate, or opening an existing file will fail the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6315fd10ea438e271890316784a932f0')");
      }

      // Called when a destructive migration wipes the schema. All six tables are dropped first,
      // then each registered callback is told through onDestructiveMigration, so callbacks see the
      // emptied database.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Post`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `DecryptedMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `BitcloutNotification`");
        _db.execSQL("DROP TABLE IF EXISTS `Login`");
        // mCallbacks is null when no callbacks were added in the database builder, hence the guard
        // before looping; the same guard appears in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and lets each registered callback seed or
      // inspect the freshly created tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so both
        // already see this connection as the database's current one.
        mDatabase = _db;
        // Sets up the tracking state on this connection so writes to the six tables listed in
        // createInvalidationTracker can notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes full-text-search sync triggers, so a migration
      // does not fire them while tables change.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each table in turn (Post, User, Conversation, DecryptedMessage,
      // BitcloutNotification, Login). For each one it builds the expected TableInfo, reads the
      // real one from the file with TableInfo.read and compares them. The first mismatch returns
      // false with an Expected/Found message, and later tables are not checked.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity 32 equals the Post column count. Each Column takes name, SQL type, not-null
        // flag, primary-key position (0 for non-key columns) and default value. For example, id is
        // TEXT, not null, key position 1.
        final HashMap<String, TableInfo.Column> _columnsPost = new HashMap<String, TableInfo.Column>(32);
        _columnsPost.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("createdDateNanos", new TableInfo.Column("createdDateNanos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("childCommentNumber", new TableInfo.Column("childCommentNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("likeNumber", new TableInfo.Column("likeNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("hasLiked", new TableInfo.Column("hasLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("diamondNumber", new TableInfo.Column("diamondNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("diamondLevelBestowed", new TableInfo.Column("diamondLevelBestowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("postLink", new TableInfo.Column("postLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("isOwnPost", new TableInfo.Column("isOwnPost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 makes queryIdentifier the second part of the composite key after id,
        // matching PRIMARY KEY(`id`, `queryIdentifier`) in the CREATE statement; swapping the
        // positions would fail validation.
        _columnsPost.put("queryIdentifier", new TableInfo.Column("queryIdentifier", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // queryIndex is the one nullable INTEGER in Post, so its not-null flag is false to match
        // the CREATE statement's plain INTEGER.
        _columnsPost.put("queryIndex", new TableInfo.Column("queryIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("isParent", new TableInfo.Column("isParent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("sender_publicKey", new TableInfo.Column("sender_publicKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("sender_userName", new TableInfo.Column("sender_userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("sender_description", new TableInfo.Column("sender_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("sender_avatarUrl", new TableInfo.Column("sender_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("sender_isVerified", new TableInfo.Column("sender_isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("sender_isReserved", new TableInfo.Column("sender_isReserved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("sender_coinPriceBitcloutNanos", new TableInfo.Column("sender_coinPriceBitcloutNanos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("sender_coinPriceUSD", new TableInfo.Column("sender_coinPriceUSD", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("sender_coinsInCirculation", new TableInfo.Column("sender_coinsInCirculation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("sender_totalUSDLocked", new TableInfo.Column("sender_totalUSDLocked", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("sender_marketCapUSD", new TableInfo.Column("sender_marketCapUSD", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("sender_founderReward", new TableInfo.Column("sender_founderReward", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("postExtra_embedVideoUrl", new TableInfo.Column("postExtra_embedVideoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("postExtra_uptime", new TableInfo.Column("postExtra_uptime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("postExtra_comment", new TableInfo.Column("postExtra_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("postExtra_diamonds", new TableInfo.Column("postExtra_diamonds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("postExtra_likes", new TableInfo.Column("postExtra_likes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPost.put("postExtra_reclouts", new TableInfo.Column("postExtra_reclouts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index added to the file by hand or by a
        // migration makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPost = new TableInfo("Post", _columnsPost, _foreignKeysPost, _indicesPost);
        final TableInfo _existingPost = TableInfo.read(_db, "Post");
        // TableInfo equality covers column names, types, nullability, key positions, foreign keys
        // and indices, so any difference from the CREATE statement above, even a single NOT NULL,
        // lands here.
        if (!_infoPost.equals(_existingPost)) {
          return new RoomOpenHelper.ValidationResult(false, "Post(com.selteza.bitclout.data.models.Post).\n"
                  + " Expected:\n" + _infoPost + "\n"
                  + " Found:\n" + _existingPost);
        }
        // Twelve columns with no prefix. They are the same fields that Post stores under sender_
        // and Conversation under contact_, keyed by publicKey alone.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(12);
        _columnsUser.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isReserved", new TableInfo.Column("isReserved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("coinPriceBitcloutNanos", new TableInfo.Column("coinPriceBitcloutNanos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("coinPriceUSD", new TableInfo.Column("coinPriceUSD", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("coinsInCirculation", new TableInfo.Column("coinsInCirculation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("totalUSDLocked", new TableInfo.Column("totalUSDLocked", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("marketCapUSD", new TableInfo.Column("marketCapUSD", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("founderReward", new TableInfo.Column("founderReward", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.selteza.bitclout.data.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Sixteen columns, four of the conversation itself and twelve contact_ fields.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(16);
        _columnsConversation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 again pairs queryIdentifier with id as the composite key, in the same order
        // as Post.
        _columnsConversation.put("queryIdentifier", new TableInfo.Column("queryIdentifier", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("messages", new TableInfo.Column("messages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("isUnread", new TableInfo.Column("isUnread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("contact_publicKey", new TableInfo.Column("contact_publicKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("contact_userName", new TableInfo.Column("contact_userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("contact_description", new TableInfo.Column("contact_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("contact_avatarUrl", new TableInfo.Column("contact_avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("contact_isVerified", new TableInfo.Column("contact_isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("contact_isReserved", new TableInfo.Column("contact_isReserved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("contact_coinPriceBitcloutNanos", new TableInfo.Column("contact_coinPriceBitcloutNanos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("contact_coinPriceUSD", new TableInfo.Column("contact_coinPriceUSD", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("contact_coinsInCirculation", new TableInfo.Column("contact_coinsInCirculation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("contact_totalUSDLocked", new TableInfo.Column("contact_totalUSDLocked", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("contact_marketCapUSD", new TableInfo.Column("contact_marketCapUSD", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("contact_founderReward", new TableInfo.Column("contact_founderReward", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversation = new TableInfo("Conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(_db, "Conversation");
        if (!_infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "Conversation(com.selteza.bitclout.data.models.Conversation).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // Four columns, all not null, with timestampNanos as the single key column.
        final HashMap<String, TableInfo.Column> _columnsDecryptedMessage = new HashMap<String, TableInfo.Column>(4);
        _columnsDecryptedMessage.put("timestampNanos", new TableInfo.Column("timestampNanos", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecryptedMessage.put("decryptedText", new TableInfo.Column("decryptedText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecryptedMessage.put("senderPublicKey", new TableInfo.Column("senderPublicKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDecryptedMessage.put("recipientPublicKey", new TableInfo.Column("recipientPublicKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDecryptedMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDecryptedMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDecryptedMessage = new TableInfo("DecryptedMessage", _columnsDecryptedMessage, _foreignKeysDecryptedMessage, _indicesDecryptedMessage);
        final TableInfo _existingDecryptedMessage = TableInfo.read(_db, "DecryptedMessage");
        if (!_infoDecryptedMessage.equals(_existingDecryptedMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "DecryptedMessage(com.selteza.bitclout.data.models.DecryptedMessage).\n"
                  + " Expected:\n" + _infoDecryptedMessage + "\n"
                  + " Found:\n" + _existingDecryptedMessage);
        }
        // Twenty-three columns. Names must match the CREATE statement exactly, including the
        // capital A in metadata_AcceptedNftPostHashHex next to the lower-case metadata_accepted...
        // columns.
        final HashMap<String, TableInfo.Column> _columnsBitcloutNotification = new HashMap<String, TableInfo.Column>(23);
        // transaction is nullable and is not part of the key, even though it is listed first.
        _columnsBitcloutNotification.put("transaction", new TableInfo.Column("transaction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // index is the only key column (position 1) and is an INTEGER NOT NULL, so every
        // notification row needs one.
        _columnsBitcloutNotification.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("notificationType", new TableInfo.Column("notificationType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("affectedPost", new TableInfo.Column("affectedPost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("affectedPostParent", new TableInfo.Column("affectedPostParent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("relatedUser", new TableInfo.Column("relatedUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The four metadata_ columns from blockHashHex to affectedPublicKeys are not null; every
        // metadata column after them is nullable, since each applies only to some transaction
        // types.
        _columnsBitcloutNotification.put("metadata_blockHashHex", new TableInfo.Column("metadata_blockHashHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_txnIndexInBlock", new TableInfo.Column("metadata_txnIndexInBlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_transactionType", new TableInfo.Column("metadata_transactionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_affectedPublicKeys", new TableInfo.Column("metadata_affectedPublicKeys", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_basicTransferOutputNanos", new TableInfo.Column("metadata_basicTransferOutputNanos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_submitPostHashBeingModified", new TableInfo.Column("metadata_submitPostHashBeingModified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_likePostHashHex", new TableInfo.Column("metadata_likePostHashHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_metadata_creatorUsername", new TableInfo.Column("metadata_metadata_creatorUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_metadata_coinTransferNanos", new TableInfo.Column("metadata_metadata_coinTransferNanos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_metadata_diamondLevel", new TableInfo.Column("metadata_metadata_diamondLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_bitcloutToSellNanos", new TableInfo.Column("metadata_bitcloutToSellNanos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_nftPostHashHex", new TableInfo.Column("metadata_nftPostHashHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_bidAmountNanos", new TableInfo.Column("metadata_bidAmountNanos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_nftSerialNumber", new TableInfo.Column("metadata_nftSerialNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_AcceptedNftPostHashHex", new TableInfo.Column("metadata_AcceptedNftPostHashHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_acceptedBidAmountNanos", new TableInfo.Column("metadata_acceptedBidAmountNanos", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitcloutNotification.put("metadata_acceptedNftSerialNumber", new TableInfo.Column("metadata_acceptedNftSerialNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBitcloutNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBitcloutNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBitcloutNotification = new TableInfo("BitcloutNotification", _columnsBitcloutNotification, _foreignKeysBitcloutNotification, _indicesBitcloutNotification);
        final TableInfo _existingBitcloutNotification = TableInfo.read(_db, "BitcloutNotification");
        if (!_infoBitcloutNotification.equals(_existingBitcloutNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "BitcloutNotification(com.selteza.bitclout.data.models.BitcloutNotification).\n"
                  + " Expected:\n" + _infoBitcloutNotification + "\n"
                  + " Found:\n" + _existingBitcloutNotification);
        }
        // Five columns, all not null, keyed by publicKey.
        final HashMap<String, TableInfo.Column> _columnsLogin = new HashMap<String, TableInfo.Column>(5);
        _columnsLogin.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("btcDepositAddress", new TableInfo.Column("btcDepositAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("accessLevelHmac", new TableInfo.Column("accessLevelHmac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("encryptedSeedHex", new TableInfo.Column("encryptedSeedHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogin.put("lastAccessed", new TableInfo.Column("lastAccessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogin = new TableInfo("Login", _columnsLogin, _foreignKeysLogin, _indicesLogin);
        final TableInfo _existingLogin = TableInfo.read(_db, "Login");
        if (!_infoLogin.equals(_existingLogin)) {
          return new RoomOpenHelper.ValidationResult(false, "Login(com.selteza.bitclout.data.models.Login).\n"
                  + " Expected:\n" + _infoLogin + "\n"
                  + " Found:\n" + _existingLogin);
        }
        // Reached only when all six tables matched their expected layout, so opening proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing is needed after migrations, so this hook is left empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "6315fd10ea438e271890316784a932f0", "c7e79bf2beec54b2d530c38d6e277b70");
    // The file name comes from the caller's configuration; with SupportSQLiteOpenHelper a null
    // name gives an in-memory database. The RoomOpenHelper built above is attached as the
    // callback, so create, upgrade and open events go through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides how the SQLite helper is built; this method
    // returns it unopened to the base class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the six tables whose changes the tracker watches. There are no shadow tables and no
  // views, hence the two empty maps. A table name that is missing from this list cannot be
  // observed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Post","User","Conversation","DecryptedMessage","BitcloutNotification","Login");
  }

  // Deletes every row but keeps the tables, their schema and the identity row.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so they either all commit or, if one fails, all
      // roll back when endTransaction runs without setTransactionSuccessful.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Post`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Conversation`");
      _db.execSQL("DELETE FROM `DecryptedMessage`");
      _db.execSQL("DELETE FROM `BitcloutNotification`");
      _db.execSQL("DELETE FROM `Login`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction is in finally so the transaction is always closed, committed or rolled
      // back, even when a delete throws.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The returned cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer transaction
      // open, endTransaction above only ended the nested one, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, so the
  // base class can check that each one was supplied to the database builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PostDao.class, PostDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DecryptedMessageDao.class, DecryptedMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoginDao.class, LoginDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. For example, if two threads both read null on the unlocked
  // check, one enters the lock and builds the PostDao_Impl. The second then re-checks inside the
  // lock, finds the field set, and returns that same instance instead of building another.
  @Override
  public PostDao postDao() {
    if (_postDao != null) {
      return _postDao;
    } else {
      // Locks on this database object, which the other five DAO getters also use, so only one DAO
      // is being built at a time.
      synchronized(this) {
        if(_postDao == null) {
          _postDao = new PostDao_Impl(this);
        }
        return _postDao;
      }
    }
  }

  // Same lazy pattern as postDao; the UserDao_Impl gets this database in its constructor and is
  // kept for the database's lifetime.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // The check is repeated under the lock because another thread may have filled the field
      // between the unlocked read and entering this block.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Builds the ConversationDao_Impl on the first call only; later calls take the unlocked fast
  // path and return the cached field.
  @Override
  public ConversationDao conversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  // Lazily creates and caches the DAO for decrypted messages, binding it to this database
  // instance.
  @Override
  public DecryptedMessageDao decryptedMessageDao() {
    if (_decryptedMessageDao != null) {
      return _decryptedMessageDao;
    } else {
      // Only the first callers contend for this lock; once the field is set, the unlocked check
      // returns it without locking.
      synchronized(this) {
        if(_decryptedMessageDao == null) {
          _decryptedMessageDao = new DecryptedMessageDao_Impl(this);
        }
        return _decryptedMessageDao;
      }
    }
  }

  // Lazily creates and caches the DAO that serves notifications, with the same one-instance
  // guarantee as the other getters.
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Last of the six getters; it builds the LoginDao_Impl once under the shared lock and returns
  // the cached instance after that.
  @Override
  public LoginDao loginDao() {
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        // Without this inner null check, two threads that both missed the unlocked check would
        // each build a LoginDao_Impl and one would overwrite the other.
        if(_loginDao == null) {
          _loginDao = new LoginDao_Impl(this);
        }
        return _loginDao;
      }
    }
  }
}
