/*
 * Produces a LoginDao for injection. get() fetches an AppDatabase from the stored provider and has
 * DatabaseModule turn it into the DAO, checking that the module did not return null.
 */
package com.selteza.bitclout.di;

import com.selteza.bitclout.data.local.AppDatabase;
import com.selteza.bitclout.data.local.dao.LoginDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLoginDaoFactory implements Factory<LoginDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideLoginDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LoginDao get() {
    // Fetching the database here means its creation is deferred until a LoginDao is first
    // requested.
    return provideLoginDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLoginDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideLoginDaoFactory(module, appDatabaseProvider);
  }

  public static LoginDao provideLoginDao(DatabaseModule instance, AppDatabase appDatabase) {
    // checkNotNullFromProvides throws rather than handing a null DAO onward.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginDao(appDatabase));
  }
}
