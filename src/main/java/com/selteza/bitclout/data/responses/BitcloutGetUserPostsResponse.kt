/*
 * Holds a nullable post list alongside a non-null hash string for the last post.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutPostDTO

data class BitcloutGetUserPostsResponse(
        val Posts: List<BitcloutPostDTO>?,
        val LastPostHashHex: String
)
