/*
 * Builds ViewPostViewModel instances for Dagger from six providers, one per constructor
 * dependency, including one for a SavedStateHandle. get resolves every provider and hands the
 * results to newInstance, which calls the constructor directly. create only wraps the providers in
 * a new factory. The providers are the only state and never change after construction.
 */
package com.selteza.bitclout.features.post;

import androidx.lifecycle.SavedStateHandle;

import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.remote.AnalyticsWrapper;
import com.selteza.bitclout.data.usecases.PostsUseCase;
import com.selteza.bitclout.data.usecases.UserUseCase;
import com.selteza.bitclout.utilities.IStringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewPostViewModel_Factory implements Factory<ViewPostViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<PostsUseCase> postsUseCaseProvider;

  /**
   * The SavedStateHandle also arrives through a provider, so each get call asks for its handle at
   * that moment rather than holding one from construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  /**
   * Despite its name, this field holds a Provider of IStringProvider, not the string provider
   * itself.
   */
  private final Provider<IStringProvider> stringProvider;

  public ViewPostViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<PostsUseCase> postsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<IStringProvider> stringProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.postsUseCaseProvider = postsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Calls each provider once per invocation, in constructor-parameter order; whether values are
   * new or shared depends on the providers' bindings.
   */
  @Override
  public ViewPostViewModel get() {
    return newInstance(userUseCaseProvider.get(), postsUseCaseProvider.get(), savedStateHandleProvider.get(), preferencesWrapperProvider.get(), analyticsWrapperProvider.get(), stringProvider.get());
  }

  /**
   * Static entry point that only wraps the six providers without resolving them.
   */
  public static ViewPostViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<PostsUseCase> postsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<IStringProvider> stringProvider) {
    return new ViewPostViewModel_Factory(userUseCaseProvider, postsUseCaseProvider, savedStateHandleProvider, preferencesWrapperProvider, analyticsWrapperProvider, stringProvider);
  }

  /**
   * Builds the view model from concrete dependencies with no providers involved; argument order
   * must match the ViewPostViewModel constructor.
   */
  public static ViewPostViewModel newInstance(UserUseCase uuc, PostsUseCase puc,
      SavedStateHandle handle, PreferencesWrapper preferencesWrapper,
      AnalyticsWrapper analyticsWrapper, IStringProvider stringProvider) {
    return new ViewPostViewModel(uuc, puc, handle, preferencesWrapper, analyticsWrapper, stringProvider);
  }
}
