/*
 * Holds an NFT post hash, a bid amount in nanos and a serial number.
 */
package com.selteza.bitclout.data.dto

data class AcceptNFTBidTxindexMetadata(
    val NFTPostHashHex: String,
    val BidAmountNanos: Long,
    val SerialNumber: Int
)
