package com.selteza.bitclout.di

import com.selteza.bitclout.utilities.IStringProvider
import com.selteza.bitclout.utilities.StringProvider
import dagger.Binds
import dagger.Module

@Module
abstract class StringProviderModule {
    /**
     * Any request for IStringProvider gets the injected StringProvider.
     */
    @Binds
    abstract fun bindIStringProvider(stringProvider: StringProvider): IStringProvider
}
