/*
 * Supplies the app database and its DAOs to Hilt's application-wide graph. The database is built
 * once from the application context. Each DAO provider takes that single instance and returns its
 * accessor, so all DAOs come from one database.
 */
package com.selteza.bitclout.di

import android.content.Context
import com.selteza.bitclout.data.local.AppDatabase
import com.selteza.bitclout.data.local.dao.ConversationDao
import com.selteza.bitclout.data.local.dao.DecryptedMessageDao
import com.selteza.bitclout.data.local.dao.LoginDao
import com.selteza.bitclout.data.local.dao.NotificationDao
import com.selteza.bitclout.data.local.dao.PostDao
import com.selteza.bitclout.data.local.dao.UserDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        AppDatabase.buildDatabase(context)

    /**
     * The DAO providers are unscoped, so Dagger calls the accessor at every injection.
     */
    @Provides
    fun providePostDao(appDatabase: AppDatabase): PostDao = appDatabase.postDao()
    @Provides
    fun provideUserDao(appDatabase: AppDatabase): UserDao = appDatabase.userDao()
    @Provides
    fun provideLoginDao(appDatabase: AppDatabase): LoginDao = appDatabase.loginDao()
    @Provides
    fun provideConversationDao(appDatabase: AppDatabase): ConversationDao = appDatabase.conversationDao()
    @Provides
    fun provideDecryptedMessageDao(appDatabase: AppDatabase): DecryptedMessageDao = appDatabase.decryptedMessageDao()
    @Provides
    fun provideNotificationDao(appDatabase: AppDatabase): NotificationDao = appDatabase.notificationDao()
}
