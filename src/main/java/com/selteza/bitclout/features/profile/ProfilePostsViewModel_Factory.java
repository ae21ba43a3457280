/*
 * Creates ProfilePostsViewModel instances from four providers: a posts use case, a user use case,
 * a string provider and a saved state handle. The constructor only stores the providers, and get
 * resolves each one and passes the values to newInstance. The static create and newInstance
 * methods let callers build the factory, or the view model itself, without an existing factory
 * instance.
 */
package com.selteza.bitclout.features.profile;

import androidx.lifecycle.SavedStateHandle;

import com.selteza.bitclout.data.usecases.PostsUseCase;
import com.selteza.bitclout.data.usecases.UserUseCase;
import com.selteza.bitclout.utilities.IStringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePostsViewModel_Factory implements Factory<ProfilePostsViewModel> {
  private final Provider<PostsUseCase> postsUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<IStringProvider> stringProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProfilePostsViewModel_Factory(Provider<PostsUseCase> postsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<IStringProvider> stringProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.postsUseCaseProvider = postsUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.stringProvider = stringProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProfilePostsViewModel get() {
    // The providers are queried in constructor argument order on every call. Each get therefore
    // yields a new view model built from whatever the providers return at that moment.
    return newInstance(postsUseCaseProvider.get(), userUseCaseProvider.get(), stringProvider.get(), savedStateHandleProvider.get());
  }

  public static ProfilePostsViewModel_Factory create(Provider<PostsUseCase> postsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<IStringProvider> stringProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfilePostsViewModel_Factory(postsUseCaseProvider, userUseCaseProvider, stringProvider, savedStateHandleProvider);
  }

  /**
   * The argument order must match the ProfilePostsViewModel constructor, because the values are
   * forwarded positionally.
   */
  public static ProfilePostsViewModel newInstance(PostsUseCase puc, UserUseCase uuc,
      IStringProvider stringProvider, SavedStateHandle handle) {
    return new ProfilePostsViewModel(puc, uuc, stringProvider, handle);
  }
}
