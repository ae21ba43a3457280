/*
 * Holds a creator coin transfer's creator username, nanos amount, diamond level and post hash.
 */
package com.selteza.bitclout.data.dto

data class CreatorCoinTransferTxindexMetadataDTO(
    val CreatorUsername : String,
    val CreatorCoinToTransferNanos : Long,
    val DiamondLevel : Int,
    val PostHashHex : String
)
