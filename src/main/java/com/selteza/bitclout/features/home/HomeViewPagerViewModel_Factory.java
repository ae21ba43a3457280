/*
 * Builds HomeViewPagerViewModel instances from a preferences provider and a user use case
 * provider, implementing Dagger's Factory. get resolves both providers on each call and passes the
 * values to newInstance, which calls the constructor, so every call returns a new view model.
 */
package com.selteza.bitclout.features.home;

import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewPagerViewModel_Factory implements Factory<HomeViewPagerViewModel> {
  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public HomeViewPagerViewModel_Factory(Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.preferencesWrapperProvider = preferencesWrapperProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public HomeViewPagerViewModel get() {
    // Preferences come first and the user use case second, the order the constructor expects.
    return newInstance(preferencesWrapperProvider.get(), userUseCaseProvider.get());
  }

  public static HomeViewPagerViewModel_Factory create(
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    // No caching here; each call builds a fresh factory around the two providers.
    return new HomeViewPagerViewModel_Factory(preferencesWrapperProvider, userUseCaseProvider);
  }

  public static HomeViewPagerViewModel newInstance(PreferencesWrapper preferencesWrapper,
      UserUseCase uuc) {
    // Constructs the view model directly from resolved values, bypassing the providers.
    return new HomeViewPagerViewModel(preferencesWrapper, uuc);
  }
}
