/*
 * Builds an AnalyticsWrapper from a Context held behind a Provider. create wraps the provider, and
 * each get call asks it for a Context and passes that to newInstance, which calls the
 * AnalyticsWrapper constructor directly.
 */
package com.selteza.bitclout.data.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsWrapper_Factory implements Factory<AnalyticsWrapper> {
  private final Provider<Context> contextProvider;

  public AnalyticsWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsWrapper get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsWrapper_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsWrapper_Factory(contextProvider);
  }

  public static AnalyticsWrapper newInstance(Context context) {
    return new AnalyticsWrapper(context);
  }
}
