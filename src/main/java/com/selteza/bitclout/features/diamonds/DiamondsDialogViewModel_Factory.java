/*
 * Builds DiamondsDialogViewModel instances for Dagger from five stored providers, one of them for
 * a SavedStateHandle next to the use-case and preferences dependencies. The constructor or the
 * static create method keeps the providers. Each get call reads every provider once, in parameter
 * order, and passes the values to newInstance, which invokes the view model constructor directly.
 * This factory caches nothing, so any sharing of a dependency comes only from the providers
 * supplied.
 */
package com.selteza.bitclout.features.diamonds;

import androidx.lifecycle.SavedStateHandle;

import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.usecases.CurrencyUseCase;
import com.selteza.bitclout.data.usecases.NotificationsUseCase;
import com.selteza.bitclout.data.usecases.PostsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiamondsDialogViewModel_Factory implements Factory<DiamondsDialogViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CurrencyUseCase> currencyUseCaseProvider;

  private final Provider<PostsUseCase> postsUseCaseProvider;

  private final Provider<NotificationsUseCase> notificationsUseCaseProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  public DiamondsDialogViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CurrencyUseCase> currencyUseCaseProvider,
      Provider<PostsUseCase> postsUseCaseProvider,
      Provider<NotificationsUseCase> notificationsUseCaseProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.currencyUseCaseProvider = currencyUseCaseProvider;
    this.postsUseCaseProvider = postsUseCaseProvider;
    this.notificationsUseCaseProvider = notificationsUseCaseProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
  }

  @Override
  public DiamondsDialogViewModel get() {
    // A SavedStateHandle is pulled from its provider on every call, together with the four other
    // dependencies, so each returned view model is a new object.
    return newInstance(savedStateHandleProvider.get(), currencyUseCaseProvider.get(), postsUseCaseProvider.get(), notificationsUseCaseProvider.get(), preferencesWrapperProvider.get());
  }

  public static DiamondsDialogViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CurrencyUseCase> currencyUseCaseProvider,
      Provider<PostsUseCase> postsUseCaseProvider,
      Provider<NotificationsUseCase> notificationsUseCaseProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider) {
    return new DiamondsDialogViewModel_Factory(savedStateHandleProvider, currencyUseCaseProvider, postsUseCaseProvider, notificationsUseCaseProvider, preferencesWrapperProvider);
  }

  /**
   * Callers that already hold all five dependencies can use this without providers; the arguments
   * go to the constructor in the same order.
   */
  public static DiamondsDialogViewModel newInstance(SavedStateHandle handle, CurrencyUseCase cuc,
      PostsUseCase puc, NotificationsUseCase nuc, PreferencesWrapper pfw) {
    return new DiamondsDialogViewModel(handle, cuc, puc, nuc, pfw);
  }
}
