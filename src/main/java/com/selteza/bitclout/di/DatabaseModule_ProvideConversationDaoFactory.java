/*
 * Hands out a ConversationDao by asking DatabaseModule to derive it from an AppDatabase. Each
 * get() pulls the database from its provider and passes it, with the stored module, to the static
 * provide method, so a caller gets either a DAO or an exception.
 */
package com.selteza.bitclout.di;

import com.selteza.bitclout.data.local.AppDatabase;
import com.selteza.bitclout.data.local.dao.ConversationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideConversationDaoFactory implements Factory<ConversationDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideConversationDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ConversationDao get() {
    // The database is requested on every call rather than kept in a field, so which instance is
    // used depends on how the AppDatabase provider is bound.
    return provideConversationDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideConversationDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideConversationDaoFactory(module, appDatabaseProvider);
  }

  public static ConversationDao provideConversationDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationDao(appDatabase));
  }
}
