/*
 * Supplies MediaLinkUseCase objects, which take no arguments. create returns one shared factory
 * held by a lazily initialized InstanceHolder, and each get builds a new use case.
 */
package com.selteza.bitclout.data.usecases;

import dagger.internal.Factory;

public final class MediaLinkUseCase_Factory implements Factory<MediaLinkUseCase> {
  @Override
  public MediaLinkUseCase get() {
    return newInstance();
  }

  public static MediaLinkUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaLinkUseCase newInstance() {
    return new MediaLinkUseCase();
  }

  private static final class InstanceHolder {
    private static final MediaLinkUseCase_Factory INSTANCE = new MediaLinkUseCase_Factory();
  }
}
