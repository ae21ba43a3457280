/*
 * Supplies TransactionSignerWrapper objects, which take no arguments; each get call builds a new
 * one through newInstance.
 */
package com.selteza.bitclout.data.services;

import dagger.internal.Factory;

public final class TransactionSignerWrapper_Factory implements Factory<TransactionSignerWrapper> {
  @Override
  public TransactionSignerWrapper get() {
    return newInstance();
  }

  public static TransactionSignerWrapper_Factory create() {
    // The factory itself is shared: InstanceHolder is initialized on first access, so every create
    // call returns the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static TransactionSignerWrapper newInstance() {
    return new TransactionSignerWrapper();
  }

  private static final class InstanceHolder {
    private static final TransactionSignerWrapper_Factory INSTANCE = new TransactionSignerWrapper_Factory();
  }
}
