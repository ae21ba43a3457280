/*
 * Builds HomeFeedViewModel instances from six providers, among them a SavedStateHandle, and
 * implements Dagger's Factory. create wraps the providers, get resolves each provider once and
 * forwards the values to newInstance, and newInstance invokes the constructor. Every get call
 * produces a new view model, so any state shared between view models can come only from how the
 * providers are scoped. The SavedStateHandle provider has to supply the handle belonging to the
 * requesting owner, because the view model receives whatever that provider returns.
 */
package com.selteza.bitclout.features.home;

import androidx.lifecycle.SavedStateHandle;

import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.remote.AnalyticsWrapper;
import com.selteza.bitclout.data.usecases.PostsUseCase;
import com.selteza.bitclout.data.usecases.UserUseCase;
import com.selteza.bitclout.utilities.IStringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeFeedViewModel_Factory implements Factory<HomeFeedViewModel> {
  // Only the providers are kept, not their values, so lookups are deferred until get is called.
  private final Provider<PostsUseCase> postsUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<IStringProvider> stringProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  // This is the source of the saved-state handle passed as the constructor's last argument.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public HomeFeedViewModel_Factory(Provider<PostsUseCase> postsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<IStringProvider> stringProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.postsUseCaseProvider = postsUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.stringProvider = stringProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public HomeFeedViewModel get() {
    // The call order follows the constructor: posts use case, user use case, string provider,
    // preferences, analytics, then saved-state handle.
    return newInstance(postsUseCaseProvider.get(), userUseCaseProvider.get(), stringProvider.get(), preferencesWrapperProvider.get(), analyticsWrapperProvider.get(), savedStateHandleProvider.get());
  }

  public static HomeFeedViewModel_Factory create(Provider<PostsUseCase> postsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<IStringProvider> stringProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // The static form of the constructor; it keeps no cache, so each call creates a separate
    // factory.
    return new HomeFeedViewModel_Factory(postsUseCaseProvider, userUseCaseProvider, stringProvider, preferencesWrapperProvider, analyticsWrapperProvider, savedStateHandleProvider);
  }

  public static HomeFeedViewModel newInstance(PostsUseCase puc, UserUseCase uuc,
      IStringProvider stringProvider, PreferencesWrapper preferencesWrapper,
      AnalyticsWrapper analyticsWrapper, SavedStateHandle handle) {
    // Creates the view model directly from resolved values, with no provider lookups.
    return new HomeFeedViewModel(puc, uuc, stringProvider, preferencesWrapper, analyticsWrapper, handle);
  }
}
