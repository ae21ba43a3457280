/*
 * Builds a PostDao for injection from an AppDatabase supplied by a provider. get() resolves the
 * database, and the static provide method asks DatabaseModule for the DAO and rejects null.
 */
package com.selteza.bitclout.di;

import com.selteza.bitclout.data.local.AppDatabase;
import com.selteza.bitclout.data.local.dao.PostDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePostDaoFactory implements Factory<PostDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidePostDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PostDao get() {
    // The provider is consulted on every call, so nothing in this class holds the database or the
    // DAO.
    return providePostDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePostDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidePostDaoFactory(module, appDatabaseProvider);
  }

  public static PostDao providePostDao(DatabaseModule instance, AppDatabase appDatabase) {
    // Throws NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providePostDao(appDatabase));
  }
}
