/*
 * Supplies the ProfileCreatorCoinViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide, with checkNotNullFromProvides rejecting a null result. The factory has no
 * state, so create returns one shared instance held in a nested class that is initialized on first
 * use.
 */
package com.selteza.bitclout.features.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileCreatorCoinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileCreatorCoinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileCreatorCoinViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProfileCreatorCoinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileCreatorCoinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
