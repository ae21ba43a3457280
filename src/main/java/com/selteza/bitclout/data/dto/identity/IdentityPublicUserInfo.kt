/*
 * Groups a user's identity data: deposit address, network, access level with its HMAC, and
 * encrypted seed hex.
 */
package com.selteza.bitclout.data.dto.identity

data class IdentityPublicUserInfo(
    val hasExtraText: Boolean,
    val btcDepositAddress: String,
    val network: String,
    val accessLevel: Int,
    val accessLevelHmac: String,
    val encryptedSeedHex: String
)
