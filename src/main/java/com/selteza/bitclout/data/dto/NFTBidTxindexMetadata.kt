/*
 * Describes an NFT bid by post hash, nanos amount and serial number.
 */
package com.selteza.bitclout.data.dto

data class NFTBidTxindexMetadata(
    val NFTPostHashHex: String,
    val BidAmountNanos: Long,
    val SerialNumber: Int
)
