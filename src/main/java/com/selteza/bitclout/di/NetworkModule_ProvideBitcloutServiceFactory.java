/*
 * Supplies a BitcloutService by delegating to NetworkModule, which takes no arguments for it.
 * get() and the static provide method share one null-checked path.
 */
package com.selteza.bitclout.di;

import com.selteza.bitclout.api.BitcloutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBitcloutServiceFactory implements Factory<BitcloutService> {
  private final NetworkModule module;

  public NetworkModule_ProvideBitcloutServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public BitcloutService get() {
    // Nothing is cached here, so each call goes back to the module.
    return provideBitcloutService(module);
  }

  public static NetworkModule_ProvideBitcloutServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideBitcloutServiceFactory(module);
  }

  public static BitcloutService provideBitcloutService(NetworkModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBitcloutService());
  }
}
