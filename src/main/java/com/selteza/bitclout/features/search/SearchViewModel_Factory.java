/*
 * Creates SearchViewModel instances from providers of a UserUseCase, an AnalyticsWrapper, a
 * PreferencesWrapper and a CloutaVistaService. The constructor only records the providers. get
 * resolves them and passes the values to newInstance, which invokes the view model constructor.
 * The static create and newInstance methods build the factory or the view model without an
 * existing factory instance.
 */
package com.selteza.bitclout.features.search;

import com.selteza.bitclout.api.CloutaVistaService;
import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.remote.AnalyticsWrapper;
import com.selteza.bitclout.data.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  private final Provider<CloutaVistaService> cloutaVistaServiceProvider;

  public SearchViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<CloutaVistaService> cloutaVistaServiceProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
    this.cloutaVistaServiceProvider = cloutaVistaServiceProvider;
  }

  @Override
  public SearchViewModel get() {
    // Queries the four providers in declaration order on each call and returns a new
    // SearchViewModel every time. Unlike the other view model factories in this package group, it
    // takes no SavedStateHandle.
    return newInstance(userUseCaseProvider.get(), analyticsWrapperProvider.get(), preferencesWrapperProvider.get(), cloutaVistaServiceProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<CloutaVistaService> cloutaVistaServiceProvider) {
    return new SearchViewModel_Factory(userUseCaseProvider, analyticsWrapperProvider, preferencesWrapperProvider, cloutaVistaServiceProvider);
  }

  /**
   * Forwards the values to the SearchViewModel constructor in the same positions, so this
   * parameter list must stay aligned with that constructor.
   */
  public static SearchViewModel newInstance(UserUseCase uuc, AnalyticsWrapper analyticsWrapper,
      PreferencesWrapper preferencesWrapper, CloutaVistaService cloutaVistaService) {
    return new SearchViewModel(uuc, analyticsWrapper, preferencesWrapper, cloutaVistaService);
  }
}
