/*
 * Builds DmsViewModel instances for Dagger from four stored providers. The constructor or the
 * static create method keeps the providers. Each get call reads each provider once, in parameter
 * order, and passes the results to newInstance, which calls the view model constructor directly.
 * Nothing is cached here, so whether dependencies are shared across view models depends entirely
 * on the providers passed in.
 */
package com.selteza.bitclout.features.dms;

import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.remote.AnalyticsWrapper;
import com.selteza.bitclout.data.usecases.DmsUseCase;
import com.selteza.bitclout.data.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DmsViewModel_Factory implements Factory<DmsViewModel> {
  private final Provider<DmsUseCase> dmsUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  public DmsViewModel_Factory(Provider<DmsUseCase> dmsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.dmsUseCaseProvider = dmsUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  @Override
  public DmsViewModel get() {
    // Every call yields a new DmsViewModel, since newInstance always constructs one with new.
    return newInstance(dmsUseCaseProvider.get(), userUseCaseProvider.get(), preferencesWrapperProvider.get(), analyticsWrapperProvider.get());
  }

  public static DmsViewModel_Factory create(Provider<DmsUseCase> dmsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new DmsViewModel_Factory(dmsUseCaseProvider, userUseCaseProvider, preferencesWrapperProvider, analyticsWrapperProvider);
  }

  /**
   * Lets callers that already hold the four dependencies skip the providers entirely.
   */
  public static DmsViewModel newInstance(DmsUseCase duc, UserUseCase uuc,
      PreferencesWrapper preferencesWrapper, AnalyticsWrapper analyticsWrapper) {
    return new DmsViewModel(duc, uuc, preferencesWrapper, analyticsWrapper);
  }
}
