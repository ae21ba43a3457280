/*
 * Registers DiamondsDialogViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule places the view model in a map under its class-name string, and KeyModule adds the
 * same string to a key set.
 */
package com.selteza.bitclout.features.diamonds;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DiamondsDialogViewModel_HiltModules {
  private DiamondsDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.selteza.bitclout.features.diamonds.DiamondsDialogViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DiamondsDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the key set and the map keys no longer
      // match.
      return "com.selteza.bitclout.features.diamonds.DiamondsDialogViewModel";
    }
  }
}
