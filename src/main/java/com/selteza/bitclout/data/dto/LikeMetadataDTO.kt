/*
 * Holds a like transaction's target post hash and whether it unlikes.
 */
package com.selteza.bitclout.data.dto

data class LikeMetadataDTO(
    val IsUnlike: Boolean,
    val PostHashHex: String
)
