/*
 * Creates ProfileViewModel instances from providers of a UserUseCase, a SavedStateHandle, an
 * AnalyticsWrapper and a PreferencesWrapper. The constructor just keeps the four providers. get
 * pulls one value from each and forwards them to newInstance, which invokes the view model
 * constructor. The static create builds the factory from providers, and the static newInstance
 * builds the view model straight from resolved values.
 */
package com.selteza.bitclout.features.profile;

import androidx.lifecycle.SavedStateHandle;

import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.remote.AnalyticsWrapper;
import com.selteza.bitclout.data.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  public ProfileViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Every call resolves all four providers afresh and constructs a new ProfileViewModel. Whether
    // the dependencies themselves are shared depends on how those providers are scoped.
    return newInstance(userUseCaseProvider.get(), savedStateHandleProvider.get(), analyticsWrapperProvider.get(), preferencesWrapperProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider) {
    return new ProfileViewModel_Factory(userUseCaseProvider, savedStateHandleProvider, analyticsWrapperProvider, preferencesWrapperProvider);
  }

  /**
   * Values are forwarded positionally. Reordering these parameters without changing the
   * constructor call would swap arguments only where the types happen to match; otherwise it fails
   * to compile.
   */
  public static ProfileViewModel newInstance(UserUseCase uuc, SavedStateHandle handle,
      AnalyticsWrapper analyticsWrapper, PreferencesWrapper preferencesWrapper) {
    return new ProfileViewModel(uuc, handle, analyticsWrapper, preferencesWrapper);
  }
}
