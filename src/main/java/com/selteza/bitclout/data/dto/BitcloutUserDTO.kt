/*
 * Groups one user's state: public key, optional profile, balance in nanos, followed keys, blocked
 * keys and two lists of holding records.
 */
package com.selteza.bitclout.data.dto

/**
 * Only Utxos and SeedInfo have null defaults.
 */
data class BitcloutUserDTO(
    val PublicKeyBase58Check : String,
    val ProfileEntryResponse : BitcloutProfileEntryDTO?,
    val Utxos : Any? = null,
    val BalanceNanos : Long,
    val SeedInfo : BitcloutSeedInfoDTO? = null,
    val PublicKeysBase58CheckFollowedByUser : List<String>,
    val UsersYouHODL : List<BitcloutUsersThatHODLDTO>,
    val UsersWhoHODLYou : List<BitcloutUsersThatHODLDTO>,
    val HasPhoneNumber : Boolean,
    val CanCreateProfile : Boolean,
    val BlockedPubKeys : Map<Any,Any>,
    val IsAdmin : Boolean
)
