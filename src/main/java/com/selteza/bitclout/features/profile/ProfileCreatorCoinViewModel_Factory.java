/*
 * Builds ProfileCreatorCoinViewModel instances for Dagger. The constructor stores a UserUseCase
 * provider. Each get call asks that provider for a value and hands it to newInstance, which calls
 * the view model constructor, so every get returns a new view model.
 */
package com.selteza.bitclout.features.profile;

import com.selteza.bitclout.data.usecases.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileCreatorCoinViewModel_Factory implements Factory<ProfileCreatorCoinViewModel> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public ProfileCreatorCoinViewModel_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public ProfileCreatorCoinViewModel get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static ProfileCreatorCoinViewModel_Factory create(
      Provider<UserUseCase> userUseCaseProvider) {
    return new ProfileCreatorCoinViewModel_Factory(userUseCaseProvider);
  }

  /**
   * Static entry point that builds the view model from a UserUseCase the caller already holds,
   * with no provider involved.
   */
  public static ProfileCreatorCoinViewModel newInstance(UserUseCase uuc) {
    return new ProfileCreatorCoinViewModel(uuc);
  }
}
