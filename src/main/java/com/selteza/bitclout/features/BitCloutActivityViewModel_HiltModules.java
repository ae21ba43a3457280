/*
 * Registers BitCloutActivityViewModel with Hilt's view model lookup using two Dagger modules.
 * KeyModule adds the class's fully qualified name to the key set, and BindsModule maps that same
 * string to the view model as a ViewModel. The private constructor keeps the outer class as a
 * namespace only.
 */
package com.selteza.bitclout.features;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BitCloutActivityViewModel_HiltModules {
  private BitCloutActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must exactly match the StringKey on binds, or the key set and the map will not
      // line up for this view model.
      return "com.selteza.bitclout.features.BitCloutActivityViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Binds exposes the injected BitCloutActivityViewModel as a ViewModel under the class-name
     * key, without writing a provider method.
     */
    @Binds
    @IntoMap
    @StringKey("com.selteza.bitclout.features.BitCloutActivityViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BitCloutActivityViewModel viewModel);
  }
}
