/*
 * Registers DMChatViewModel with Hilt's view-model lookup. BindsModule puts the instance into a
 * map keyed by its fully qualified class name, and KeyModule adds that same name to a key set. The
 * two strings must stay identical, or the key set and the map entry would not match.
 */
package com.selteza.bitclout.features.dms.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DMChatViewModel_HiltModules {
  /**
   * The private constructor stops anyone instantiating this holder of nested modules.
   */
  private DMChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.selteza.bitclout.features.dms.chat.DMChatViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DMChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selteza.bitclout.features.dms.chat.DMChatViewModel";
    }
  }
}
