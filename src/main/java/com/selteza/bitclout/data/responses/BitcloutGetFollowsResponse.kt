/*
 * Holds follow results: a map from public-key strings to profile entries, plus a follower count.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutProfileEntryDTO

data class BitcloutGetFollowsResponse(
    val PublicKeyToProfileEntry: Map<String, BitcloutProfileEntryDTO>,
    val NumFollowers: Int
)
