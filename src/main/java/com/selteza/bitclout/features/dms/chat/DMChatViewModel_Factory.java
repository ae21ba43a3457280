/*
 * Builds DMChatViewModel instances from five dependency providers and implements Dagger's Factory,
 * so a component can ask for the view model on demand. create wraps the providers in a factory.
 * get pulls one value from each provider and hands them to newInstance, which calls the
 * constructor directly. newInstance uses new, so each get call yields a distinct view model.
 * Whether its dependencies are shared between view models depends on how the supplied providers
 * are scoped.
 */
package com.selteza.bitclout.features.dms.chat;

import com.selteza.bitclout.api.BitcloutService;
import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.remote.AnalyticsWrapper;
import com.selteza.bitclout.data.services.TransactionSignerWrapper;
import com.selteza.bitclout.data.usecases.DmsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DMChatViewModel_Factory implements Factory<DMChatViewModel> {
  // Only the providers are kept, not their values, so no dependency is resolved until get runs.
  private final Provider<DmsUseCase> dmsUseCaseProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  private final Provider<TransactionSignerWrapper> transactionSignerWrapperProvider;

  private final Provider<BitcloutService> bitcloutServiceProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  public DMChatViewModel_Factory(Provider<DmsUseCase> dmsUseCaseProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<TransactionSignerWrapper> transactionSignerWrapperProvider,
      Provider<BitcloutService> bitcloutServiceProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.dmsUseCaseProvider = dmsUseCaseProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
    this.transactionSignerWrapperProvider = transactionSignerWrapperProvider;
    this.bitcloutServiceProvider = bitcloutServiceProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  @Override
  public DMChatViewModel get() {
    // Each provider is queried once per call, in the order of the constructor's parameters: use
    // case, preferences, signer, service, then analytics.
    return newInstance(dmsUseCaseProvider.get(), preferencesWrapperProvider.get(), transactionSignerWrapperProvider.get(), bitcloutServiceProvider.get(), analyticsWrapperProvider.get());
  }

  public static DMChatViewModel_Factory create(Provider<DmsUseCase> dmsUseCaseProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<TransactionSignerWrapper> transactionSignerWrapperProvider,
      Provider<BitcloutService> bitcloutServiceProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    // This adds nothing over the constructor and does no caching, so every call returns a new
    // factory around the given providers.
    return new DMChatViewModel_Factory(dmsUseCaseProvider, preferencesWrapperProvider, transactionSignerWrapperProvider, bitcloutServiceProvider, analyticsWrapperProvider);
  }

  public static DMChatViewModel newInstance(DmsUseCase duc, PreferencesWrapper preferencesWrapper,
      TransactionSignerWrapper transactionSignerWrapper, BitcloutService service,
      AnalyticsWrapper analyticsWrapper) {
    // Builds the view model from values that are already resolved, skipping the providers
    // entirely.
    return new DMChatViewModel(duc, preferencesWrapper, transactionSignerWrapper, service, analyticsWrapper);
  }
}
