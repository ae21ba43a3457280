/*
 * Records how the reader has liked, diamonded or reclouted one post.
 */
package com.selteza.bitclout.data.dto

data class BitcloutPostEntryReaderStateDTO(
    val LikedByReader: Boolean,
    val DiamondLevelBestowed: Int,
    val RecloutedByReader: Boolean,
    val RecloutPostHashHex: String?
)
