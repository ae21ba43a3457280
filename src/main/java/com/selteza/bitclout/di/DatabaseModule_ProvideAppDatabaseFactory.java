/*
 * Supplies an AppDatabase for Dagger by calling DatabaseModule's provider method with a Context
 * taken from its provider, either through a factory instance's get() or the static helper.
 */
package com.selteza.bitclout.di;

import android.content.Context;

import com.selteza.bitclout.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() builds a database through the module; the component's @Singleton scope keeps one.
 */
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is fetched from its provider on each call, not at construction, so building the
    // factory does not resolve it.
    return provideAppDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(DatabaseModule instance, Context context) {
    // If the module returns null, this throws instead of passing null on to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
