/*
 * Dagger factory that builds a PreferencesWrapper from a Context provider. Each get asks the
 * provider for a Context and constructs a new wrapper, so nothing is cached here; create and
 * newInstance give the same two steps as static calls.
 */
package com.selteza.bitclout.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesWrapper_Factory implements Factory<PreferencesWrapper> {
  private final Provider<Context> contextProvider;

  public PreferencesWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesWrapper get() {
    // A new PreferencesWrapper is built on every call, so each injection site receives its own
    // instance unless a scope caches it.
    return newInstance(contextProvider.get());
  }

  public static PreferencesWrapper_Factory create(Provider<Context> contextProvider) {
    return new PreferencesWrapper_Factory(contextProvider);
  }

  public static PreferencesWrapper newInstance(Context context) {
    return new PreferencesWrapper(context);
  }
}
