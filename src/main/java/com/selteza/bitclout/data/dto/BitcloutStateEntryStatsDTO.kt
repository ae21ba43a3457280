/*
 * Holds five Long totals, each counted in nanos, as one immutable value.
 */
package com.selteza.bitclout.data.dto

data class BitcloutStateEntryStatsDTO(
    val TotalStakeNanos: Long,
    val TotalStakeOwedNanos: Long,
    val TotalCreatorEarningsNanos: Long,
    val TotalFeesBurnedNanos: Long,
    val TotalPostStakeNanos: Long
)
