/*
 * Describes one message: sender and recipient keys, encrypted text, a timestamp in nanos, and
 * sender/V2 flags.
 */
package com.selteza.bitclout.data.dto

data class BitcloutMessageDTO(
    val SenderPublicKeyBase58Check: String,
    val RecipientPublicKeyBase58Check: String,

    val EncryptedText: String,
    val TstampNanos: Long,
    val IsSender: Boolean,
    val V2: Boolean
)
