/*
 * Groups optional extra post values; each is a nullable String, even Diamonds and Likes.
 */
package com.selteza.bitclout.data.dto

data class BitcloutPostExtraDataDTO(
    val EmbedVideoURL: String?,
    val Uptime: String?,
    val Comment: String?,
    val Diamonds: String?,
    val Likes: String?,
    val Reclouts: String?
)
