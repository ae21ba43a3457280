/*
 * Supplies a DecryptedMessageDao by having DatabaseModule extract it from an AppDatabase. The
 * factory keeps the module and a database provider, and get() resolves the database, then calls
 * the static provide method, which refuses a null DAO.
 */
package com.selteza.bitclout.di;

import com.selteza.bitclout.data.local.AppDatabase;
import com.selteza.bitclout.data.local.dao.DecryptedMessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDecryptedMessageDaoFactory implements Factory<DecryptedMessageDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideDecryptedMessageDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DecryptedMessageDao get() {
    // The provider is asked for the database each time, so nothing here caches the database or the
    // DAO.
    return provideDecryptedMessageDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDecryptedMessageDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideDecryptedMessageDaoFactory(module, appDatabaseProvider);
  }

  public static DecryptedMessageDao provideDecryptedMessageDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDecryptedMessageDao(appDatabase));
  }
}
