/*
 * Registers the three API clients with Hilt's application-wide graph. Each client is built by its
 * own create() factory and scoped with @Singleton, so every injection site shares one instance of
 * each type.
 */
package com.selteza.bitclout.di

import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.api.CloutaVistaService
import com.selteza.bitclout.api.FlickBackendService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    @Singleton
    @Provides
    fun provideBitcloutService(): BitcloutService = BitcloutService.create()

    @Singleton
    @Provides
    fun provideFlickBackendService(): FlickBackendService = FlickBackendService.create()

    @Singleton
    @Provides
    fun provideCloutaVistaService(): CloutaVistaService = CloutaVistaService.create()
}
