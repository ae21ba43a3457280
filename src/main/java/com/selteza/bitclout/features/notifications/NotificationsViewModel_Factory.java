/*
 * Builds NotificationsViewModel instances for Dagger from six providers, one per constructor
 * dependency. get resolves every provider and passes the results to newInstance, which calls the
 * constructor directly. create only wraps the providers in a new factory. The providers are the
 * only state and are fixed once the factory is built.
 */
package com.selteza.bitclout.features.notifications;

import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.remote.AnalyticsWrapper;
import com.selteza.bitclout.data.usecases.NotificationsUseCase;
import com.selteza.bitclout.data.usecases.PostsUseCase;
import com.selteza.bitclout.data.usecases.UserUseCase;
import com.selteza.bitclout.utilities.IStringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<NotificationsUseCase> notificationsUseCaseProvider;

  /**
   * Despite its name, this field holds a Provider of IStringProvider rather than an
   * IStringProvider; get calls it to obtain one.
   */
  private final Provider<IStringProvider> stringProvider;

  private final Provider<PostsUseCase> postsUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  /**
   * Stores the providers without calling them, so building the factory triggers no dependency
   * creation.
   */
  public NotificationsViewModel_Factory(Provider<NotificationsUseCase> notificationsUseCaseProvider,
      Provider<IStringProvider> stringProvider, Provider<PostsUseCase> postsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider) {
    this.notificationsUseCaseProvider = notificationsUseCaseProvider;
    this.stringProvider = stringProvider;
    this.postsUseCaseProvider = postsUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
  }

  /**
   * Calls each provider once per invocation, in the constructor's parameter order; whether each
   * value is new or shared depends on how its provider was bound.
   */
  @Override
  public NotificationsViewModel get() {
    return newInstance(notificationsUseCaseProvider.get(), stringProvider.get(), postsUseCaseProvider.get(), userUseCaseProvider.get(), analyticsWrapperProvider.get(), preferencesWrapperProvider.get());
  }

  /**
   * Static entry point that just wraps the six providers; nothing is resolved here.
   */
  public static NotificationsViewModel_Factory create(
      Provider<NotificationsUseCase> notificationsUseCaseProvider,
      Provider<IStringProvider> stringProvider, Provider<PostsUseCase> postsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider) {
    return new NotificationsViewModel_Factory(notificationsUseCaseProvider, stringProvider, postsUseCaseProvider, userUseCaseProvider, analyticsWrapperProvider, preferencesWrapperProvider);
  }

  /**
   * Builds the view model from concrete dependencies without any provider, passing them in the
   * same order the NotificationsViewModel constructor declares them.
   */
  public static NotificationsViewModel newInstance(NotificationsUseCase nuc,
      IStringProvider stringProvider, PostsUseCase puc, UserUseCase uuc,
      AnalyticsWrapper analyticsWrapper, PreferencesWrapper preferencesWrapper) {
    return new NotificationsViewModel(nuc, stringProvider, puc, uuc, analyticsWrapper, preferencesWrapper);
  }
}
