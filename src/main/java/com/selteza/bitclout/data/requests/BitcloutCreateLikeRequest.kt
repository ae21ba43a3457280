/*
 * Request body for liking a post, or unliking it when IsUnlike is true.
 */
package com.selteza.bitclout.data.requests

data class BitcloutCreateLikeRequest(
    val ReaderPublicKeyBase58Check: String,
    val LikedPostHashHex: String,
    val IsUnlike: Boolean,
    val MinFeeRateNanosPerKB: Long = 1000L
)
