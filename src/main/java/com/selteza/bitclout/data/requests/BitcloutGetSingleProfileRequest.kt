/*
 * Names one profile to fetch by username; the public key defaults to empty.
 */
package com.selteza.bitclout.data.requests

data class BitcloutGetSingleProfileRequest(
        val PublicKeyBase58Check: String = "",

        val Username: String
)
