/*
 * Builds BitCloutActivityViewModel instances from nine dependencies, each reached through its own
 * Provider: the database, the user, currency, DM and notification use cases, the transaction
 * signer, preferences, analytics and the Flick backend service. create() wires the providers into
 * a factory. Each get() then resolves every provider in a fixed order and passes the results to
 * newInstance, which calls the view model constructor. Because providers are resolved only inside
 * get(), no dependency is requested until a view model is actually needed.
 */
package com.selteza.bitclout.features;

import com.selteza.bitclout.api.FlickBackendService;
import com.selteza.bitclout.data.local.AppDatabase;
import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.remote.AnalyticsWrapper;
import com.selteza.bitclout.data.services.TransactionSignerWrapper;
import com.selteza.bitclout.data.usecases.CurrencyUseCase;
import com.selteza.bitclout.data.usecases.DmsUseCase;
import com.selteza.bitclout.data.usecases.NotificationsUseCase;
import com.selteza.bitclout.data.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitCloutActivityViewModel_Factory implements Factory<BitCloutActivityViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved at get() time
   * and every call can get whatever the binding supplies then.
   */
  private final Provider<AppDatabase> databaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<CurrencyUseCase> currencyUseCaseProvider;

  private final Provider<DmsUseCase> dmsUseCaseProvider;

  private final Provider<TransactionSignerWrapper> transactionSignerWrapperProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<NotificationsUseCase> notificationsUseCaseProvider;

  private final Provider<FlickBackendService> flickBackendServiceProvider;

  /**
   * The constructor only stores the providers, and no provider is called while the factory is
   * being built.
   */
  public BitCloutActivityViewModel_Factory(Provider<AppDatabase> databaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<CurrencyUseCase> currencyUseCaseProvider,
      Provider<DmsUseCase> dmsUseCaseProvider,
      Provider<TransactionSignerWrapper> transactionSignerWrapperProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<NotificationsUseCase> notificationsUseCaseProvider,
      Provider<FlickBackendService> flickBackendServiceProvider) {
    this.databaseProvider = databaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.currencyUseCaseProvider = currencyUseCaseProvider;
    this.dmsUseCaseProvider = dmsUseCaseProvider;
    this.transactionSignerWrapperProvider = transactionSignerWrapperProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.notificationsUseCaseProvider = notificationsUseCaseProvider;
    this.flickBackendServiceProvider = flickBackendServiceProvider;
  }

  @Override
  public BitCloutActivityViewModel get() {
    // All nine providers are called on every invocation, and newInstance always uses new, so two
    // get() calls yield two distinct view models. A failure in any provider aborts the
    // construction.
    return newInstance(databaseProvider.get(), userUseCaseProvider.get(), currencyUseCaseProvider.get(), dmsUseCaseProvider.get(), transactionSignerWrapperProvider.get(), preferencesWrapperProvider.get(), analyticsWrapperProvider.get(), notificationsUseCaseProvider.get(), flickBackendServiceProvider.get());
  }

  /**
   * This is equivalent to calling the constructor. The provider arguments must stay in the same
   * order as the constructor parameters.
   */
  public static BitCloutActivityViewModel_Factory create(Provider<AppDatabase> databaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<CurrencyUseCase> currencyUseCaseProvider,
      Provider<DmsUseCase> dmsUseCaseProvider,
      Provider<TransactionSignerWrapper> transactionSignerWrapperProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<NotificationsUseCase> notificationsUseCaseProvider,
      Provider<FlickBackendService> flickBackendServiceProvider) {
    return new BitCloutActivityViewModel_Factory(databaseProvider, userUseCaseProvider, currencyUseCaseProvider, dmsUseCaseProvider, transactionSignerWrapperProvider, preferencesWrapperProvider, analyticsWrapperProvider, notificationsUseCaseProvider, flickBackendServiceProvider);
  }

  /**
   * This lets callers that already hold the nine dependencies build a view model without going
   * through providers. The short parameter names uuc, cuc, duc and nuc map to the user, currency,
   * DMs and notifications use cases by their types.
   */
  public static BitCloutActivityViewModel newInstance(AppDatabase database, UserUseCase uuc,
      CurrencyUseCase cuc, DmsUseCase duc, TransactionSignerWrapper transactionSignerWrapper,
      PreferencesWrapper preferencesWrapper, AnalyticsWrapper analyticsWrapper,
      NotificationsUseCase nuc, FlickBackendService service) {
    // Arguments are forwarded unchanged and in the constructor's order. Adding a dependency to the
    // view model means updating this call, the fields, the constructor, get() and create()
    // together.
    return new BitCloutActivityViewModel(database, uuc, cuc, duc, transactionSignerWrapper, preferencesWrapper, analyticsWrapper, nuc, service);
  }
}
