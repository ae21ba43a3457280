/*
 * Holds seed metadata as hex strings, flags, an iteration count and a deposit address; nothing
 * here decrypts it.
 */
package com.selteza.bitclout.data.dto

data class BitcloutSeedInfoDTO(
    val hasPassword: Boolean,
    val hasExtraText: Boolean,
    val encryptedSeedHex: String,
    val pwSaltHex: String,
    val pbkdf2Iterations: Long,
    val btcDepositAddress: String,
    val isTestnet: Boolean
)
