/*
 * Registers NotificationsViewModel with Hilt's view model lookup in two parts: BindsModule puts it
 * into a map keyed by its fully qualified class name, and KeyModule adds that same name to a key
 * set.
 */
package com.selteza.bitclout.features.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsViewModel_HiltModules {
  /**
   * Serves only as a holder for the two nested modules.
   */
  private NotificationsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.selteza.bitclout.features.notifications.NotificationsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selteza.bitclout.features.notifications.NotificationsViewModel";
    }
  }
}
