/*
 * Holds hex hashes of the post being modified and its parent.
 */
package com.selteza.bitclout.data.dto

data class SubmitPostMetadataDTO(
    val PostHashBeingModifiedHex: String,
    val ParentPostHashHex: String
)
