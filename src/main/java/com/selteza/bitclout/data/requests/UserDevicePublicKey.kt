/*
 * One device public key, with a notifications flag that may be null.
 */
package com.selteza.bitclout.data.requests

data class UserDevicePublicKey(
    val publicKey: String,
    val notificationsEnabled: Boolean?
) {
}
