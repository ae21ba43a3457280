package com.selteza.bitclout.data.dto

/**
 * Value-equal data class: same key and Metadata text compare equal.
 */
data class AffectedKeyDTO(
    val PublicKeyBase58Check: String, // public key address which txn affected
    val Metadata: String // AffectedPublicKey type
)
