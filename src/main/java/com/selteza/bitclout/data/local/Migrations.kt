/*
 * Schema upgrades that Room runs in order when it opens a database file older than version 6, so a
 * version 1 file passes through all five steps. Each step's SQL must leave tables exactly as the
 * entities describe, because Room checks the schema after migrating and rejects any mismatch. The
 * notification table is dropped and rebuilt twice rather than altered, so any notification rows
 * stored before those steps are lost, while the other tables keep their rows.
 */
package com.selteza.bitclout.data.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
    /**
     * Add diamond info to post table
     */
    val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        // SQLite only accepts ADD COLUMN with NOT NULL when a DEFAULT is given, so existing posts
        // get 0 for both diamond columns.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE Post ADD COLUMN diamondNumber INTEGER NOT NULL DEFAULT 0"
            )
            database.execSQL(
                "ALTER TABLE Post ADD COLUMN diamondLevelBestowed INTEGER NOT NULL DEFAULT 0"
            )
            database.apply {
                // Column names, types, nullability and the `index` primary key must match the
                // notification entity exactly; nullable TEXT columns hold JSON strings written by
                // Converters.
                execSQL(
                    "CREATE TABLE `BitcloutNotification` (" +
                        "`transaction` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`notificationType` TEXT NOT NULL, " +
                        "`affectedPost` TEXT, " +
                        "`relatedUser` TEXT, " +
                        "`metadata_blockHashHex` TEXT NOT NULL, " +
                        "`metadata_txnIndexInBlock` INTEGER NOT NULL, " +
                        "`metadata_transactionType` TEXT NOT NULL, " +
                        "`metadata_affectedPublicKeys` TEXT NOT NULL, " +
                        "`metadata_basicTransferOutputNanos` INTEGER, " +
                        "`metadata_submitPostHashBeingModified` TEXT, " +
                        "`metadata_likePostHashHex` TEXT, " +
                        "`metadata_metadata_coinTransferNanos` INTEGER, " +
                        "`metadata_metadata_diamondLevel` INTEGER, " +
                        "`metadata_bitcloutToSellNanos` INTEGER, " +
                        "PRIMARY KEY(`index`))"
                )
            }
        }
    }
    
    /**
     * Add affectedPostParent
     */
    val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        // Instead of altering the table, this step drops and recreates it to add
        // affectedPostParent and metadata_metadata_creatorUsername, so stored notifications are
        // discarded.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // No IF EXISTS clause, so this depends on MIGRATION_1_2 having created the table.
                execSQL("DROP TABLE BitcloutNotification")
                execSQL(
                    "CREATE TABLE `BitcloutNotification` (" +
                        "`transaction` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`notificationType` TEXT NOT NULL, " +
                        "`affectedPost` TEXT, " +
                        "`affectedPostParent` TEXT," +
                        "`relatedUser` TEXT, " +
                        "`metadata_blockHashHex` TEXT NOT NULL, " +
                        "`metadata_txnIndexInBlock` INTEGER NOT NULL, " +
                        "`metadata_transactionType` TEXT NOT NULL, " +
                        "`metadata_affectedPublicKeys` TEXT NOT NULL, " +
                        "`metadata_basicTransferOutputNanos` INTEGER, " +
                        "`metadata_submitPostHashBeingModified` TEXT, " +
                        "`metadata_likePostHashHex` TEXT, " +
                        "`metadata_metadata_creatorUsername` TEXT," +
                        "`metadata_metadata_coinTransferNanos` INTEGER, " +
                        "`metadata_metadata_diamondLevel` INTEGER, " +
                        "`metadata_bitcloutToSellNanos` INTEGER, " +
                        "PRIMARY KEY(`index`))"
                )
            }
        }
    }
    
    /**
     * Add founderReward columns
     */
    val MIGRATION_3_4 = object : Migration(3, 4) {
        // Existing rows in Post, User and Conversation get 0 for the new REAL founderReward
        // column; the column prefixes follow each table's naming.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                execSQL(
                    "ALTER TABLE Post ADD COLUMN sender_founderReward REAL NOT NULL DEFAULT 0"
                )
                execSQL(
                    "ALTER TABLE User ADD COLUMN founderReward REAL NOT NULL DEFAULT 0"
                )
                execSQL(
                    "ALTER TABLE Conversation ADD COLUMN contact_founderReward REAL NOT NULL DEFAULT 0"
                )
            }
        }
    }
    
    /**
     * Add Login table
     * Add sender and recipient fields to Decrypted Messages table
     */
    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // One Login row per publicKey, since it is the primary key; lastAccessed is an
                // INTEGER.
                execSQL(
                    "CREATE TABLE `Login` (" +
                        "`publicKey` TEXT NOT NULL, " +
                        "`btcDepositAddress` TEXT NOT NULL, " +
                        "`accessLevelHmac` TEXT NOT NULL, " +
                        "`encryptedSeedHex` TEXT NOT NULL, " +
                        "`lastAccessed` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`publicKey`))"
                )
                // Existing decrypted messages have no known sender or recipient, so both new NOT
                // NULL columns take the empty default.
                execSQL(
                    "ALTER TABLE DecryptedMessage ADD COLUMN senderPublicKey " +
                        "TEXT NOT NULL DEFAULT ''"
                )
                execSQL(
                    "ALTER TABLE DecryptedMessage ADD COLUMN recipientPublicKey " +
                        "TEXT NOT NULL DEFAULT ''"
                )
            }
        }
    }
    
    /**
     * Recreate notifications table to include new NFT bid types
     */
    val MIGRATION_5_6 = object : Migration(5, 6) {
        // Dropped and recreated to add the NFT bid columns; every new column is nullable, and
        // stored notifications are discarded.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                execSQL("DROP TABLE BitcloutNotification")
                execSQL(
                    "CREATE TABLE `BitcloutNotification` (" +
                        "`transaction` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`notificationType` TEXT NOT NULL, " +
                        "`affectedPost` TEXT, " +
                        "`affectedPostParent` TEXT, " +
                        "`relatedUser` TEXT, " +
                        "`metadata_blockHashHex` TEXT NOT NULL, " +
                        "`metadata_txnIndexInBlock` INTEGER NOT NULL," +
                        "`metadata_transactionType` TEXT NOT NULL, " +
                        "`metadata_affectedPublicKeys` TEXT NOT NULL, " +
                        "`metadata_basicTransferOutputNanos` INTEGER, " +
                        "`metadata_submitPostHashBeingModified` TEXT, " +
                        "`metadata_likePostHashHex` TEXT, " +
                        "`metadata_metadata_creatorUsername` TEXT, " +
                        "`metadata_metadata_coinTransferNanos` INTEGER, " +
                        "`metadata_metadata_diamondLevel` INTEGER, " +
                        "`metadata_bitcloutToSellNanos` INTEGER, " +
                        "`metadata_nftPostHashHex` TEXT, " +
                        "`metadata_bidAmountNanos` INTEGER, " +
                        "`metadata_nftSerialNumber` INTEGER, " +
                        "`metadata_AcceptedNftPostHashHex` TEXT, " +
                        "`metadata_acceptedBidAmountNanos` INTEGER, " +
                        "`metadata_acceptedNftSerialNumber` INTEGER, " +
                        " PRIMARY KEY(`index`))"
                )
            }
        }
    }
}
