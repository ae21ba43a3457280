/*
 * Creates PostSearchResultsViewModel instances from seven providers: posts and user use cases, a
 * string provider, a preferences wrapper, a CloutaVistaService, an AppDatabase and a
 * SavedStateHandle. The constructor stores the providers unchanged. get resolves all of them in a
 * fixed order and passes the results to newInstance, which calls the view model constructor. The
 * static create and newInstance methods offer the same construction without an existing factory.
 */
package com.selteza.bitclout.features.search;

import androidx.lifecycle.SavedStateHandle;

import com.selteza.bitclout.api.CloutaVistaService;
import com.selteza.bitclout.data.local.AppDatabase;
import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.usecases.PostsUseCase;
import com.selteza.bitclout.data.usecases.UserUseCase;
import com.selteza.bitclout.utilities.IStringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSearchResultsViewModel_Factory implements Factory<PostSearchResultsViewModel> {
  private final Provider<PostsUseCase> postsUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<IStringProvider> stringProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  private final Provider<CloutaVistaService> cloutaVistaServiceProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Each field keeps the matching provider as given; nothing is resolved until get is called, so
   * constructing the factory does not create any dependency.
   */
  public PostSearchResultsViewModel_Factory(Provider<PostsUseCase> postsUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<IStringProvider> stringProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<CloutaVistaService> cloutaVistaServiceProvider,
      Provider<AppDatabase> databaseProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.postsUseCaseProvider = postsUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.stringProvider = stringProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
    this.cloutaVistaServiceProvider = cloutaVistaServiceProvider;
    this.databaseProvider = databaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PostSearchResultsViewModel get() {
    // Resolves the seven providers left to right in the same order as the constructor parameters,
    // then builds a new view model. A new PostSearchResultsViewModel is returned on every call.
    return newInstance(postsUseCaseProvider.get(), userUseCaseProvider.get(), stringProvider.get(), preferencesWrapperProvider.get(), cloutaVistaServiceProvider.get(), databaseProvider.get(), savedStateHandleProvider.get());
  }

  public static PostSearchResultsViewModel_Factory create(
      Provider<PostsUseCase> postsUseCaseProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<IStringProvider> stringProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<CloutaVistaService> cloutaVistaServiceProvider, Provider<AppDatabase> databaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PostSearchResultsViewModel_Factory(postsUseCaseProvider, userUseCaseProvider, stringProvider, preferencesWrapperProvider, cloutaVistaServiceProvider, databaseProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from already resolved values. The parameter order must match
   * the PostSearchResultsViewModel constructor, because the values are passed through
   * positionally.
   */
  public static PostSearchResultsViewModel newInstance(PostsUseCase puc, UserUseCase uuc,
      IStringProvider stringProvider, PreferencesWrapper preferencesWrapper,
      CloutaVistaService cloutaVistaService, AppDatabase database, SavedStateHandle handle) {
    return new PostSearchResultsViewModel(puc, uuc, stringProvider, preferencesWrapper, cloutaVistaService, database, handle);
  }
}
