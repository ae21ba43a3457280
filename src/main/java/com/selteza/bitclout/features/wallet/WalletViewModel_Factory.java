/*
 * Gives the dependency graph a way to build WalletViewModel from four providers: get() resolves
 * each provider once per call and hands the values to newInstance, which calls the constructor.
 * create() only wraps the providers in a new factory and resolves nothing, so any failure from a
 * provider shows up at get() time. Code that already holds the four dependencies can call
 * newInstance directly and bypass the providers.
 */
package com.selteza.bitclout.features.wallet;

import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.remote.AnalyticsWrapper;
import com.selteza.bitclout.data.usecases.UserUseCase;
import com.selteza.bitclout.data.usecases.WalletUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WalletViewModel on every get(). It holds providers rather than instances, so
 * dependencies are resolved only when a ViewModel is created.
 */
public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  /**
   * These fields are read only inside get(). Whether a provider hands back a fresh or a shared
   * object is decided by the binding that supplied it, not by this class.
   */
  private final Provider<WalletUseCase> walletUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  public WalletViewModel_Factory(Provider<WalletUseCase> walletUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider) {
    this.walletUseCaseProvider = walletUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
  }

  @Override
  public WalletViewModel get() {
    // The providers are queried in constructor order: wallet, user, analytics, then preferences.
    // If one of them throws, the exception propagates and no ViewModel is returned.
    return newInstance(walletUseCaseProvider.get(), userUseCaseProvider.get(), analyticsWrapperProvider.get(), preferencesWrapperProvider.get());
  }

  public static WalletViewModel_Factory create(Provider<WalletUseCase> walletUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider) {
    // Each call returns a new factory; nothing is cached here.
    return new WalletViewModel_Factory(walletUseCaseProvider, userUseCaseProvider, analyticsWrapperProvider, preferencesWrapperProvider);
  }

  /**
   * Takes already-resolved dependencies. The argument order must match the WalletViewModel
   * constructor.
   */
  public static WalletViewModel newInstance(WalletUseCase walletUseCase, UserUseCase userUseCase,
      AnalyticsWrapper analyticsWrapper, PreferencesWrapper preferencesWrapper) {
    return new WalletViewModel(walletUseCase, userUseCase, analyticsWrapper, preferencesWrapper);
  }
}
