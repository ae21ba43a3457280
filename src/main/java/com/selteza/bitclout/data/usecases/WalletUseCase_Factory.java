/*
 * Builds WalletUseCase objects from a BitcloutService and a PreferencesWrapper, the same two
 * dependencies CurrencyUseCase_Factory uses. Each get asks both providers for a value, in that
 * order, and passes them to newInstance, which calls the WalletUseCase constructor. create just
 * wraps the two providers in a new factory.
 */
package com.selteza.bitclout.data.usecases;

import com.selteza.bitclout.api.BitcloutService;
import com.selteza.bitclout.data.local.PreferencesWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletUseCase_Factory implements Factory<WalletUseCase> {
  private final Provider<BitcloutService> bitcloutServiceProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  public WalletUseCase_Factory(Provider<BitcloutService> bitcloutServiceProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider) {
    this.bitcloutServiceProvider = bitcloutServiceProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
  }

  @Override
  public WalletUseCase get() {
    return newInstance(bitcloutServiceProvider.get(), preferencesWrapperProvider.get());
  }

  public static WalletUseCase_Factory create(Provider<BitcloutService> bitcloutServiceProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider) {
    return new WalletUseCase_Factory(bitcloutServiceProvider, preferencesWrapperProvider);
  }

  /**
   * Callers that already hold a service and a preferences object can use this method without any
   * providers.
   */
  public static WalletUseCase newInstance(BitcloutService bitcloutService,
      PreferencesWrapper preferencesWrapper) {
    return new WalletUseCase(bitcloutService, preferencesWrapper);
  }
}
