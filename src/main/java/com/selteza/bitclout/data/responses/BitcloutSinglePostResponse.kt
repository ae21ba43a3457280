/*
 * Wraps the single post returned under PostFound as a BitcloutPostDTO.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutPostDTO

data class BitcloutSinglePostResponse(
	val PostFound: BitcloutPostDTO
)
