/*
 * Holds a diamond award on one post from sender to receiver, with a Long fee rate defaulting to
 * 1000.
 */
package com.selteza.bitclout.data.requests

data class BitcloutSendDiamondsRequest(
    val DiamondLevel: Int,
    val DiamondPostHashHex: String,
    val SenderPublicKeyBase58Check: String,
    val ReceiverPublicKeyBase58Check: String,
    val MinFeeRateNanosPerKB: Long = 1000
)
