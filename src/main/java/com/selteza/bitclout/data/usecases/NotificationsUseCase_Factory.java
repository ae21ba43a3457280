/*
 * Builds NotificationsUseCase objects from a BitcloutService, a PreferencesWrapper, a
 * TransactionSignerWrapper, the AppDatabase and an AnalyticsWrapper, each reached through a
 * Provider. The providers are stored once, by the constructor or by create. Every get resolves
 * them and passes the results to newInstance, which calls the NotificationsUseCase constructor.
 * newInstance can also be called directly with ready-made objects, which skips the providers.
 */
package com.selteza.bitclout.data.usecases;

import com.selteza.bitclout.api.BitcloutService;
import com.selteza.bitclout.data.local.AppDatabase;
import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.remote.AnalyticsWrapper;
import com.selteza.bitclout.data.services.TransactionSignerWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsUseCase_Factory implements Factory<NotificationsUseCase> {
  private final Provider<BitcloutService> bitcloutServiceProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  private final Provider<TransactionSignerWrapper> transactionSignerWrapperProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  public NotificationsUseCase_Factory(Provider<BitcloutService> bitcloutServiceProvider,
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
  public NotificationsUseCase get() {
    // Providers are queried in declared order, service first and analytics last, and each call
    // builds a new NotificationsUseCase. The objects it receives are new or shared only as their
    // own providers decide.
    return newInstance(bitcloutServiceProvider.get(), preferencesWrapperProvider.get(), transactionSignerWrapperProvider.get(), databaseProvider.get(), analyticsWrapperProvider.get());
  }

  public static NotificationsUseCase_Factory create(
      Provider<BitcloutService> bitcloutServiceProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<TransactionSignerWrapper> transactionSignerWrapperProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new NotificationsUseCase_Factory(bitcloutServiceProvider, preferencesWrapperProvider, transactionSignerWrapperProvider, databaseProvider, analyticsWrapperProvider);
  }

  public static NotificationsUseCase newInstance(BitcloutService bitcloutService,
      PreferencesWrapper preferencesWrapper, TransactionSignerWrapper transactionSignerWrapper,
      AppDatabase database, AnalyticsWrapper analyticsWrapper) {
    // Argument order mirrors the constructor's parameter order. Since all five types differ, a
    // swapped pair would not compile.
    return new NotificationsUseCase(bitcloutService, preferencesWrapper, transactionSignerWrapper, database, analyticsWrapper);
  }
}
