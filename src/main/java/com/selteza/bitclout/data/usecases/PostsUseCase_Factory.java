/*
 * Builds PostsUseCase objects from the same five dependency types, in the same order, as
 * NotificationsUseCase_Factory: BitcloutService, PreferencesWrapper, TransactionSignerWrapper,
 * AppDatabase and AnalyticsWrapper. The constructor and create keep a Provider for each. get draws
 * one value from every provider and forwards them to newInstance, which invokes the PostsUseCase
 * constructor. Callers that already hold the objects can call newInstance and skip the providers.
 */
package com.selteza.bitclout.data.usecases;

import com.selteza.bitclout.api.BitcloutService;
import com.selteza.bitclout.data.local.AppDatabase;
import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.remote.AnalyticsWrapper;
import com.selteza.bitclout.data.services.TransactionSignerWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostsUseCase_Factory implements Factory<PostsUseCase> {
  private final Provider<BitcloutService> bitcloutServiceProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  private final Provider<TransactionSignerWrapper> transactionSignerWrapperProvider;

  /**
   * This provider supplies the AppDatabase itself rather than individual data access objects, so
   * PostsUseCase receives the whole database.
   */
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  public PostsUseCase_Factory(Provider<BitcloutService> bitcloutServiceProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<TransactionSignerWrapper> transactionSignerWrapperProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.bitcloutServiceProvider = bitcloutServiceProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
    this.transactionSignerWrapperProvider = transactionSignerWrapperProvider;
    this.databaseProvider = databaseProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  @Override
  public PostsUseCase get() {
    // One call yields one new PostsUseCase. The five providers are asked left to right, and if any
    // of them throws, the exception propagates before the constructor runs.
    return newInstance(bitcloutServiceProvider.get(), preferencesWrapperProvider.get(), transactionSignerWrapperProvider.get(), databaseProvider.get(), analyticsWrapperProvider.get());
  }

  public static PostsUseCase_Factory create(Provider<BitcloutService> bitcloutServiceProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<TransactionSignerWrapper> transactionSignerWrapperProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new PostsUseCase_Factory(bitcloutServiceProvider, preferencesWrapperProvider, transactionSignerWrapperProvider, databaseProvider, analyticsWrapperProvider);
  }

  public static PostsUseCase newInstance(BitcloutService bitcloutService,
      PreferencesWrapper preferencesWrapper, TransactionSignerWrapper transactionSignerWrapper,
      AppDatabase database, AnalyticsWrapper analyticsWrapper) {
    return new PostsUseCase(bitcloutService, preferencesWrapper, transactionSignerWrapper, database, analyticsWrapper);
  }
}
