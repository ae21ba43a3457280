/*
 * Provides the PostSearchResultsViewModel key string as a Dagger Factory, delegating to
 * KeyModule.provide and rejecting null through checkNotNullFromProvides. create returns a single
 * shared instance from a nested holder class, which is initialized when first accessed because the
 * factory holds no state.
 */
package com.selteza.bitclout.features.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PostSearchResultsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PostSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostSearchResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
