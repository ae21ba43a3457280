/*
 * Binds IStringProvider to StringProvider in the ViewModel component, so ViewModels requesting the
 * interface receive StringProvider.
 */
package com.selteza.bitclout.di

import com.selteza.bitclout.utilities.IStringProvider
import com.selteza.bitclout.utilities.StringProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class StringProviderModule {
    @Binds
    abstract fun bindIStringProvider(stringProvider: StringProvider): IStringProvider
}
