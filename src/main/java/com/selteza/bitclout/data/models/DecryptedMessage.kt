/*
 * A message's send time in nanos and its plain text, with sender and recipient keys.
 */
package com.selteza.bitclout.data.models

data class DecryptedMessage(
    val timestampNanos: Long,
    val decryptedText: String,
    val senderPublicKey: String = "",
    val recipientPublicKey: String = ""
)
