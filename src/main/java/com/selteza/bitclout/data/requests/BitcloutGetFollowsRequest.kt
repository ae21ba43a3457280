/*
 * Follows request where only Username is required; GetEntriesFollowingUsername defaults to true.
 */
package com.selteza.bitclout.data.requests

data class BitcloutGetFollowsRequest(
    val PublicKeyBase58Check: String = "",
    val Username: String,
    val GetEntriesFollowingUsername: Boolean = true
)
