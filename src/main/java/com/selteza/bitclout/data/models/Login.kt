/*
 * Login record whose fields are all read-only except lastAccessed.
 */
package com.selteza.bitclout.data.models

data class Login(
    val publicKey: String,
    val btcDepositAddress: String,
    val accessLevelHmac: String,
    val encryptedSeedHex: String,
    var lastAccessed: Long
)
