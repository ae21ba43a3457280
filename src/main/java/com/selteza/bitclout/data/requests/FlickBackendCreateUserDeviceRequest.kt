/*
 * Request body that sends a list of device public keys together.
 */
package com.selteza.bitclout.data.requests

data class FlickBackendCreateUserDeviceRequest (
    val publicKeys: List<UserDevicePublicKey>
)
