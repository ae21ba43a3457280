/*
 * Request body for following or unfollowing one account, with a default fee rate.
 */
package com.selteza.bitclout.data.requests

data class BitcloutCreateFollowRequest(
    val FollowerPublicKeyBase58Check: String,
    val FollowedPublicKeyBase58Check: String,
    val IsUnfollow: Boolean,
    val MinFeeRateNanosPerKB: Int = 1000
)
