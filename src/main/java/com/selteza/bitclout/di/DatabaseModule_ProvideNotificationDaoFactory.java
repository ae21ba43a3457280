/*
 * Supplies a NotificationDao by combining a DatabaseModule with an AppDatabase from a provider.
 * Either route, get() or the static provide method, ends in the same null-checked call to the
 * module.
 */
package com.selteza.bitclout.di;

import com.selteza.bitclout.data.local.AppDatabase;
import com.selteza.bitclout.data.local.dao.NotificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideNotificationDaoFactory implements Factory<NotificationDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideNotificationDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationDao get() {
    // The database is resolved per call, so each get() goes back to the provider before the module
    // is asked for the DAO.
    return provideNotificationDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideNotificationDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideNotificationDaoFactory(module, appDatabaseProvider);
  }

  public static NotificationDao provideNotificationDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null DAO from the module fails here with NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDao(appDatabase));
  }
}
