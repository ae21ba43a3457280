/*
 * Holds a message between two public keys, with an Int fee rate defaulting to 1000.
 */
package com.selteza.bitclout.data.requests

data class BitcloutSendMessageStatelessRequest(
    val SenderPublicKeyBase58Check: String,
    val RecipientPublicKeyBase58Check: String,
    val MessageText: String,
    val MinFeeRateNanosPerKB: Int = 1000
)
