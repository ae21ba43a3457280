/*
 * Room database that ties six entity tables to their DAOs and uses Converters for columns Room
 * cannot store directly. buildDatabase opens a fixed file name and registers the migration chain
 * from version 1 to 6, so an install at any earlier version upgrades in place. exportSchema is
 * false, so no schema JSON is written at build time.
 */
package com.selteza.bitclout.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.selteza.bitclout.data.local.dao.ConversationDao
import com.selteza.bitclout.data.local.dao.DecryptedMessageDao
import com.selteza.bitclout.data.local.dao.LoginDao
import com.selteza.bitclout.data.local.dao.NotificationDao
import com.selteza.bitclout.data.local.dao.PostDao
import com.selteza.bitclout.data.local.dao.UserDao
import com.selteza.bitclout.data.models.BitcloutNotification
import com.selteza.bitclout.data.models.Conversation
import com.selteza.bitclout.data.models.DecryptedMessage
import com.selteza.bitclout.data.models.Login
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.User

/**
 * Raising version requires a matching Migration in buildDatabase; without one, Room throws when it
 * opens an older file, because no destructive fallback is configured.
 */
@Database(
    entities = [User::class, Post::class, Conversation::class, DecryptedMessage::class, BitcloutNotification::class, Login::class],
    version = 6,
    exportSchema = false
)
/**
 * Every entity field of a list or nullable model type is stored through the converter pairs in
 * Converters.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    
    abstract fun userDao(): UserDao
    abstract fun postDao(): PostDao
    abstract fun conversationDao(): ConversationDao
    abstract fun decryptedMessageDao(): DecryptedMessageDao
    abstract fun notificationDao(): NotificationDao
    abstract fun loginDao(): LoginDao
    
    companion object {
        private const val DATABASE_NAME = "flick-bitclout-db"
        
        /**
         * Each call builds a new database instance on the same file, so callers should create it
         * once and share it.
         */
        fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                DATABASE_NAME
            )
                .addMigrations(
                    Migrations.MIGRATION_1_2,
                    Migrations.MIGRATION_2_3,
                    Migrations.MIGRATION_3_4,
                    Migrations.MIGRATION_4_5,
                    Migrations.MIGRATION_5_6
                )
                .build()
    }
}
