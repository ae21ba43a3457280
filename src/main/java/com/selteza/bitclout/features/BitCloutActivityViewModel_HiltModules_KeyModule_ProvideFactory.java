/*
 * Supplies the string key that KeyModule contributes for BitCloutActivityViewModel. The factory
 * has no state, so one shared instance serves all requests.
 */
package com.selteza.bitclout.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BitCloutActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BitCloutActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is only initialised by the JVM on first access, which creates the shared
    // factory lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The value comes from KeyModule.provide(), and the null check throws NullPointerException if
    // it ever returns null.
    return Preconditions.checkNotNullFromProvides(BitCloutActivityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BitCloutActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BitCloutActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
