/*
 * Carries a created user's account data: public key, profile entry, nanos balance, seed info,
 * followed keys, holding lists in both directions, and account flags.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutProfileEntryDTO
import com.selteza.bitclout.data.dto.BitcloutSeedInfoDTO
import com.selteza.bitclout.data.dto.BitcloutUsersThatHODLDTO

/**
 * utxos defaults to null, so callers may omit it, while the nullable blockedPubKeys has no default
 * and must always be passed.
 */
data class BitcloutCreateUserResponse(
    val publicKeyBase58Check: String,
    val profileEntryResponse: BitcloutProfileEntryDTO,
    val utxos: Any? = null,
    val balanceNanos: Long,
    val seedInfo: BitcloutSeedInfoDTO,
    val publicKeysBase58CheckFollowedByUser: List<String>,
    val usersYouHODL: List<BitcloutUsersThatHODLDTO>,
    val usersWhoHODLYou: List<BitcloutUsersThatHODLDTO>,
    val hasPhoneNumber: Boolean,
    val canCreateProfile: Boolean,
    val blockedPubKeys: Map<Any, Any>?,
    val isAdmin: Boolean
)
