/*
 * Carries a list of holder records together with one Base58Check public key string.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutUsersThatHODLDTO

data class BitcloutGetHodlersOfYourCoinResponse(
    val Hodlers: List<BitcloutUsersThatHODLDTO>,
    val LastPublicKeyBase58Check: String
)
