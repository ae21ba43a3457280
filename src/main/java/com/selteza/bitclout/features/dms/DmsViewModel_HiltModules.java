/*
 * Registers DmsViewModel with Hilt's view model lookup through two Dagger modules. BindsModule
 * maps the view model under its class-name string, and KeyModule adds that string to a key set.
 */
package com.selteza.bitclout.features.dms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DmsViewModel_HiltModules {
  private DmsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.selteza.bitclout.features.dms.DmsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DmsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey in BindsModule exactly, or the key set and the map keys no longer
      // match.
      return "com.selteza.bitclout.features.dms.DmsViewModel";
    }
  }
}
