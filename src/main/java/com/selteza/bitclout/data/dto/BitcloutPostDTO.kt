/*
 * Holds one post as an immutable record that nests its profile, stake and reader data; reclouts,
 * comments and parent posts are themselves posts, so one value can carry a whole tree.
 */
package com.selteza.bitclout.data.dto

/**
 * Reader state, image list, reclout and thread lists may be null, but stake entry, stats, profile
 * and extra data are always required.
 */
data class BitcloutPostDTO(
    // Core Post Info
    val PostHashHex: String,
    val PosterPublicKeyBase58Check: String,
    val ParentStakeID: String?,
    val Body: String,
    val ImageURLs: List<String>?,
    val RecloutedPostEntryResponse: BitcloutPostDTO?,
    val CreatorBasisPoints: Long,
    val StakeMultipleBasisPoints: Long,
    val TimestampNanos: Long,
    val IsHidden: Boolean,
    val ConfirmationBlockHeight: Long,
    val StakeEntry: BitcloutStakeEntryDTO,
    val StakeEntryStats: BitcloutStateEntryStatsDTO,
    val ProfileEntryResponse: BitcloutProfileEntryDTO,
    val Comments: List<BitcloutPostDTO>?,
    val LikeCount: Int,
    val DiamondCount: Int,
    val DiamondsFromSender: Int,
    val PostEntryReaderState: BitcloutPostEntryReaderStateDTO?,
    val IsPinned: Boolean,
    val PostExtraData: BitcloutPostExtraDataDTO,
    val CommentCount: Int,
    val RecloutCount: Int,
    val ParentPosts: List<BitcloutPostDTO>?

)
