/*
 * Holds one page of post results with page, size and totalCount; data may be null.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutPostDTO

data class CloutaVistaSearchResponse(
	val page: Int,
	val size: Int,
	val totalCount: Int,
	val data: List<BitcloutPostDTO>?
)
