/*
 * Wraps exactly one non-null profile entry as its only field.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutProfileEntryDTO

data class BitcloutGetSingleProfileResponse(
        val Profile: BitcloutProfileEntryDTO
)
