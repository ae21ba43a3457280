/*
 * Links a holder key to a creator key, with a nanos balance, a mempool net balance and an optional
 * profile.
 */
package com.selteza.bitclout.data.dto

data class BitcloutUsersThatHODLDTO(
    val HODLerPublicKeyBase58Check : String,
    val CreatorPublicKeyBase58Check : String,
    val HasPurchased : Boolean,
    val BalanceNanos : Long,
    val NetBalanceInMempool : Long,
    val ProfileEntryResponse : BitcloutProfileEntryDTO? = null

)
