/*
 * Holds one profile as plain values, nesting the coin-entry, stake-stats and post DTOs declared
 * alongside.
 */
package com.selteza.bitclout.data.dto

/**
 * Username and the three lists are nullable, so callers must handle them being absent; the coin
 * entry and stats are non-null.
 */
data class BitcloutProfileEntryDTO(
    val PublicKeyBase58Check: String,
    val Username: String?,
    val Description: String,
    val IsHidden: Boolean,
    val IsReserved: Boolean,
    val IsVerified: Boolean,
    val Comments: List<BitcloutPostDTO>?,
    val Posts: List<BitcloutPostDTO>?,
    val CoinEntry: BitcloutCoinEntryDTO,
    val CoinPriceBitCloutNanos: Long,
    val StakeMultipleBasisPoints: Long,
    val StakeEntryStats: BitcloutStakeEntryStatsDTO,
    val UsersThatHODL: List<BitcloutUsersThatHODLDTO>?
)
