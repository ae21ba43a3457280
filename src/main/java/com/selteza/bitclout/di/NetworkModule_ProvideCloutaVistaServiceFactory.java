/*
 * Supplies a CloutaVistaService through NetworkModule. The factory only stores the module, and
 * every request runs through the static, null-checked provide method.
 */
package com.selteza.bitclout.di;

import com.selteza.bitclout.api.CloutaVistaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCloutaVistaServiceFactory implements Factory<CloutaVistaService> {
  private final NetworkModule module;

  public NetworkModule_ProvideCloutaVistaServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CloutaVistaService get() {
    // Each get() calls the module again, so any reuse of one instance has to come from the module
    // or the binding.
    return provideCloutaVistaService(module);
  }

  public static NetworkModule_ProvideCloutaVistaServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCloutaVistaServiceFactory(module);
  }

  public static CloutaVistaService provideCloutaVistaService(NetworkModule instance) {
    // A null service from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCloutaVistaService());
  }
}
