/*
 * Registers WalletViewModel with Hilt's ViewModel factory in two parts. BindsModule puts it into
 * the ViewModel map under its class name, and KeyModule adds that same name to the key set.
 */
package com.selteza.bitclout.features.wallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WalletViewModel_HiltModules {
  private WalletViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.selteza.bitclout.features.wallet.WalletViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WalletViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Equals BindsModule's StringKey, so the key set and the ViewModel map name the same entry.
      return "com.selteza.bitclout.features.wallet.WalletViewModel";
    }
  }
}
