/*
 * Builds CurrencyUseCase objects from a BitcloutService and a PreferencesWrapper, each held as a
 * Provider. create stores the two providers; each get asks both for a value and hands them to
 * newInstance, which calls the CurrencyUseCase constructor.
 */
package com.selteza.bitclout.data.usecases;

import com.selteza.bitclout.api.BitcloutService;
import com.selteza.bitclout.data.local.PreferencesWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyUseCase_Factory implements Factory<CurrencyUseCase> {
  private final Provider<BitcloutService> bitcloutServiceProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  public CurrencyUseCase_Factory(Provider<BitcloutService> bitcloutServiceProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider) {
    this.bitcloutServiceProvider = bitcloutServiceProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
  }

  @Override
  public CurrencyUseCase get() {
    // Java evaluates arguments left to right, so the service provider is queried before the
    // preferences provider. Each call returns a new CurrencyUseCase, and whether its dependencies
    // are shared depends only on the providers passed in.
    return newInstance(bitcloutServiceProvider.get(), preferencesWrapperProvider.get());
  }

  public static CurrencyUseCase_Factory create(
      Provider<BitcloutService> bitcloutServiceProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider) {
    return new CurrencyUseCase_Factory(bitcloutServiceProvider, preferencesWrapperProvider);
  }

  public static CurrencyUseCase newInstance(BitcloutService bitcloutService,
      PreferencesWrapper preferencesWrapper) {
    return new CurrencyUseCase(bitcloutService, preferencesWrapper);
  }
}
