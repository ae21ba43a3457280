/*
 * Builds DmsUseCase objects from five dependencies, a BitcloutService, the AppDatabase, a
 * PreferencesWrapper, a TransactionSignerWrapper and a StringProvider, each held behind a
 * Provider. The constructor or create stores the providers, get resolves them, and newInstance
 * calls the DmsUseCase constructor. The argument order is the same in all four places. Because all
 * five types differ, an argument in the wrong position fails to compile rather than silently
 * swapping values.
 */
package com.selteza.bitclout.data.usecases;

import com.selteza.bitclout.api.BitcloutService;
import com.selteza.bitclout.data.local.AppDatabase;
import com.selteza.bitclout.data.local.PreferencesWrapper;
import com.selteza.bitclout.data.services.TransactionSignerWrapper;
import com.selteza.bitclout.utilities.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DmsUseCase_Factory implements Factory<DmsUseCase> {
  private final Provider<BitcloutService> bitcloutServiceProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<PreferencesWrapper> preferencesWrapperProvider;

  private final Provider<TransactionSignerWrapper> transactionSignerWrapperProvider;

  /**
   * Despite its name, this field is a Provider of a StringProvider, and get calls its get method
   * to obtain the StringProvider instance.
   */
  private final Provider<StringProvider> stringProvider;

  public DmsUseCase_Factory(Provider<BitcloutService> bitcloutServiceProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<TransactionSignerWrapper> transactionSignerWrapperProvider,
      Provider<StringProvider> stringProvider) {
    this.bitcloutServiceProvider = bitcloutServiceProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesWrapperProvider = preferencesWrapperProvider;
    this.transactionSignerWrapperProvider = transactionSignerWrapperProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public DmsUseCase get() {
    // Each call resolves all five providers afresh, left to right, and returns a new DmsUseCase.
    // An exception from any provider propagates, and no instance is built.
    return newInstance(bitcloutServiceProvider.get(), databaseProvider.get(), preferencesWrapperProvider.get(), transactionSignerWrapperProvider.get(), stringProvider.get());
  }

  public static DmsUseCase_Factory create(Provider<BitcloutService> bitcloutServiceProvider,
      Provider<AppDatabase> databaseProvider,
      Provider<PreferencesWrapper> preferencesWrapperProvider,
      Provider<TransactionSignerWrapper> transactionSignerWrapperProvider,
      Provider<StringProvider> stringProvider) {
    return new DmsUseCase_Factory(bitcloutServiceProvider, databaseProvider, preferencesWrapperProvider, transactionSignerWrapperProvider, stringProvider);
  }

  public static DmsUseCase newInstance(BitcloutService bitcloutService, AppDatabase database,
      PreferencesWrapper preferencesWrapper,
      TransactionSignerWrapper transactionSignerWrapper, StringProvider stringProvider) {
    return new DmsUseCase(bitcloutService, database, preferencesWrapper, transactionSignerWrapper, stringProvider);
  }
}
