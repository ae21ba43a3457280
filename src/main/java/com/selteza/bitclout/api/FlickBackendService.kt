package com.selteza.bitclout.api

import com.selteza.bitclout.data.requests.FlickBackendCreateUserDeviceRequest
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The app's own device backend: registers which public keys a device gets push notifications
 * for. Its base URL is the system property bitclout.backend.url.
 */
interface FlickBackendService {
    @PUT("user-devices/{userDeviceId}")
    fun putUserDevice(
        @Path("userDeviceId") userDeviceId: String,
        @Body body: FlickBackendCreateUserDeviceRequest
    ): Completable

    companion object {
        fun create(): FlickBackendService = ServiceFactory.create(
            System.getProperty("bitclout.backend.url", "https://api.sample-app.example/"),
            FlickBackendService::class.java
        )
    }
}
