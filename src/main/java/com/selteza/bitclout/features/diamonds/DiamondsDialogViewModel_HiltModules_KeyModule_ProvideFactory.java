/*
 * Supplies the DiamondsDialogViewModel key string as a Dagger Factory. Both get and the static
 * provide delegate to KeyModule.provide under a non-null check, and create always returns one
 * shared, lazily built instance.
 */
package com.selteza.bitclout.features.diamonds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiamondsDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DiamondsDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DiamondsDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DiamondsDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiamondsDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
