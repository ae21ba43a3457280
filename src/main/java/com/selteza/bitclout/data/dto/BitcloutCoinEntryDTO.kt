/*
 * Carries creator basis points plus locked, circulating and watermark amounts as Long values.
 */
package com.selteza.bitclout.data.dto

data class BitcloutCoinEntryDTO(
    val CreatorBasisPoints: Long,
    val BitCloutLockedNanos: Long,
    val CoinsInCirculationNanos: Long,
    val CoinWatermarkNanos: Long
)
