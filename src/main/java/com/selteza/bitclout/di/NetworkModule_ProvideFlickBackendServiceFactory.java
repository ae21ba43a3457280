/*
 * Supplies a FlickBackendService by calling NetworkModule. It has no dependencies of its own
 * beyond the module, so get() simply forwards to the static provide method.
 */
package com.selteza.bitclout.di;

import com.selteza.bitclout.api.FlickBackendService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFlickBackendServiceFactory implements Factory<FlickBackendService> {
  private final NetworkModule module;

  public NetworkModule_ProvideFlickBackendServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public FlickBackendService get() {
    // Each call reaches the module anew, and this class stores no service instance.
    return provideFlickBackendService(module);
  }

  public static NetworkModule_ProvideFlickBackendServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideFlickBackendServiceFactory(module);
  }

  public static FlickBackendService provideFlickBackendService(NetworkModule instance) {
    // checkNotNullFromProvides rejects a null service with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFlickBackendService());
  }
}
