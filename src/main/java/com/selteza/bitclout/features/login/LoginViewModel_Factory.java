/*
 * Builds LoginViewModel instances for Dagger from one provider per constructor dependency. The
 * instance method get pulls a value from each provider and hands them to newInstance, which calls
 * the constructor directly. create only wraps the providers in a new factory. The five providers,
 * fixed at construction, are the only state.
 */
package com.selteza.bitclout.features.login;

import com.selteza.bitclout.api.FlickBackendService;
import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.remote.AnalyticsWrapper;
import com.selteza.bitclout.data.usecases.NotificationsUseCase;
import com.selteza.bitclout.data.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is fetched until get runs.
   */
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<NotificationsUseCase> notificationsUseCaseProvider;

  private final Provider<FlickBackendService> flickBackendServiceProvider;

  public LoginViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<NotificationsUseCase> notificationsUseCaseProvider,
      Provider<FlickBackendService> flickBackendServiceProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.notificationsUseCaseProvider = notificationsUseCaseProvider;
    this.flickBackendServiceProvider = flickBackendServiceProvider;
  }

  /**
   * Calls each provider once per invocation, in constructor-parameter order; whether the values
   * are new or shared objects depends on how those providers were bound.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(userUseCaseProvider.get(), preferencesWrapperProvider.get(), analyticsWrapperProvider.get(), notificationsUseCaseProvider.get(), flickBackendServiceProvider.get());
  }

  /**
   * Static entry point that only wraps the five providers and resolves none of them.
   */
  public static LoginViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<NotificationsUseCase> notificationsUseCaseProvider,
      Provider<FlickBackendService> flickBackendServiceProvider) {
    return new LoginViewModel_Factory(userUseCaseProvider, preferencesWrapperProvider, analyticsWrapperProvider, notificationsUseCaseProvider, flickBackendServiceProvider);
  }

  /**
   * Skips providers entirely, so code that already holds the concrete dependencies can build the
   * view model; argument order must match the LoginViewModel constructor.
   */
  public static LoginViewModel newInstance(UserUseCase uuc,
      PreferencesWrapper preferencesWrapper, AnalyticsWrapper analyticsWrapper,
      NotificationsUseCase nuc, FlickBackendService flickBackendService) {
    return new LoginViewModel(uuc, preferencesWrapper, analyticsWrapper, nuc, flickBackendService);
  }
}
