/*
 * Combines a user list with a Long fee rate in nanos per KB and a map of Boolean flags keyed by
 * string.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutUserDTO

data class BitcloutGetUsersStatelessResponse(
        val UserList: List<BitcloutUserDTO>,
        val DefaultFeeRateNanosPerKB: Long,
        val GloboMods: Map<String,Boolean>
)
