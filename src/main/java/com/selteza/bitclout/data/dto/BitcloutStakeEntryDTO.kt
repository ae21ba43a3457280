/*
 * Pairs a total stake with a non-null list of individual stake values.
 */
package com.selteza.bitclout.data.dto

data class BitcloutStakeEntryDTO(
    val TotalPostStake: Long,
    val StakeList: List<Long>
)
