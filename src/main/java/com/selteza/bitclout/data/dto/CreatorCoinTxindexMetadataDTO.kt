/*
 * Carries a creator coin transaction's operation type and three nanos amounts.
 */
package com.selteza.bitclout.data.dto

data class CreatorCoinTxindexMetadataDTO(
    val OperationType: String,
    val BitCloutToSellNanos: Long,
    val CreatorCoinToSellNanos: Long,
    val BitCloutToAddNanos: Long
)
