/*
 * Five non-null Long totals, embedded in the profile DTO as its stake statistics.
 */
package com.selteza.bitclout.data.dto

data class BitcloutStakeEntryStatsDTO(
    val totalStakeNanos: Long,
    val totalStakeOwedNanos: Long,
    val totalCreatorEarningsNanos: Long,
    val totalFeesBurnedNanos: Long,
    val totalPostStakeNanos: Long
)
