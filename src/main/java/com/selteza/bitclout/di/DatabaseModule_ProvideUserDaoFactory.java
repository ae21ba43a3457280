/*
 * Supplies a UserDao by asking DatabaseModule to derive it from an AppDatabase obtained through a
 * provider. The static provide method can also be called directly when a database instance is
 * already at hand.
 */
package com.selteza.bitclout.di;

import com.selteza.bitclout.data.local.AppDatabase;
import com.selteza.bitclout.data.local.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideUserDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    // The database is resolved per call, with no caching in this factory.
    return provideUserDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(module, appDatabaseProvider);
  }

  public static UserDao provideUserDao(DatabaseModule instance, AppDatabase appDatabase) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(appDatabase));
  }
}
