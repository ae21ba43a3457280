/*
 * Wraps the list of found posts as its single read-only field.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutPostDTO

data class BitcloutGetPostsStatelessResponse(
        val PostsFound: List<BitcloutPostDTO>
)
