/*
 * Hands Dagger the String key from SearchViewModel_HiltModules.KeyModule.provide as a Factory.
 * Both get and the static provide pass it through the same null check, and create returns one
 * shared instance rather than a new one per call.
 */
package com.selteza.bitclout.features.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  @SuppressWarnings("KotlinInternal")
  public String get() {
    return provide();
  }

  public static SearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM builds INSTANCE once, on the first create call, with no explicit locking.
  private static final class InstanceHolder {
    @SuppressWarnings("KotlinInternal")
    private static final SearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
