/*
 * Pairs a post id and query identifier with a like count and a hasLiked flag.
 */
package com.selteza.bitclout.data.models

data class PostLike(
    val id: String,
    val queryIdentifier: String,
    val likeNumber: Int,
    val hasLiked: Boolean
)
