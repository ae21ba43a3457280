/*
 * Supplies the ViewPostViewModel key string from KeyModule through one shared factory object,
 * passing it through checkNotNullFromProvides before returning it.
 */
package com.selteza.bitclout.features.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewPostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewPostViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created when create first touches this class, and JVM class
   * initialization makes concurrent first calls see one instance.
   */
  private static final class InstanceHolder {
    private static final ViewPostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewPostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
