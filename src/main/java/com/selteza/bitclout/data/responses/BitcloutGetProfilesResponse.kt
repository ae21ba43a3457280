/*
 * Holds the found profile entries and an untyped next key that defaults to null.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutProfileEntryDTO

data class BitcloutGetProfilesResponse(
        val ProfilesFound: List<BitcloutProfileEntryDTO>,
        val NextPublicKey: Any? = null
)
