/*
 * Maps post DTOs from the network layer into an app model and tags each post with the query that
 * loaded it. Both factory methods return null for reclouted or hidden posts. fromDTO builds the
 * sender from the DTO's own profile, while fromProfilePostDTO reuses a User it is given. The
 * queryIdentifier helpers build the key strings stored in queryIdentifier. writeToParcel and
 * CREATOR must handle the fields in the same order, with an int presence flag written before each
 * nullable nested value.
 */
package com.selteza.bitclout.data.models

import android.os.Parcel
import android.os.Parcelable

import com.selteza.bitclout.data.dto.BitcloutPostDTO

data class Post(
    val id: String,
    val sender: User,
    val createdDateNanos: Long,
    val body: String,
    val imageUrl: String?,
    val childCommentNumber: Int,
    val likeNumber: Int,
    val hasLiked: Boolean,
    val diamondNumber: Int,
    val diamondLevelBestowed: Int,

    val postLink: String,
    val postExtraData: PostExtraData?,

    val isOwnPost: Boolean,

    val queryIdentifier: String,
    val queryIndex: Int?,

    val isParent: Boolean
) : Parcelable {
    companion object {
        /**
         * Builds the sender from the DTO's profile entry, using the given converter. isOwnPost is
         * true when that user's publicKey equals ownPublicKey. If reader state is missing,
         * hasLiked becomes false and diamondLevelBestowed becomes 0, and only the first image URL
         * is kept.
         */
        fun fromDTO(
            dto: BitcloutPostDTO,
            bitcloutToUSDCurrencyConverter: (Long) -> Float,
            ownPublicKey: String,
            queryIdentifier: String,
            queryIndex: Int?,
            isParent: Boolean = false
        ): Post? {
            //dont return any reclouted or hidden posts
            if (dto.RecloutedPostEntryResponse != null || dto.IsHidden) {
                // Callers get null here, so they must drop such entries from the lists they build.
                return null
            }

            val user = User.fromDTO(
                dto.ProfileEntryResponse,
                bitcloutToUSDCurrencyConverter
            )

            val extraData = PostExtraData.fromDTO(dto.PostExtraData)

            return Post(
                id = dto.PostHashHex,
                sender = user,
                createdDateNanos = dto.TimestampNanos,
                body = dto.Body,
                imageUrl = dto.ImageURLs?.firstOrNull(),
                childCommentNumber = dto.CommentCount,
                likeNumber = dto.LikeCount,
                hasLiked = dto.PostEntryReaderState?.LikedByReader ?: false,
                diamondNumber = dto.DiamondCount,
                diamondLevelBestowed = dto.PostEntryReaderState?.DiamondLevelBestowed ?: 0,
                postLink = "TODOLINKSLATER",
                postExtraData = extraData,
                isOwnPost = user.publicKey == ownPublicKey,
                queryIdentifier = queryIdentifier,
                queryIndex = queryIndex,
                isParent = isParent
            )
        }

        /**
         * The key is only the enum constant's name, with nothing added to it.
         */
        fun feedQueryIdentifier(feedType: FeedType): String {
            return feedType.name
        }

        /**
         * Maps the same fields as fromDTO but takes a User that is already built instead of
         * converting the DTO's profile. It always sets queryIndex to null and isParent to false.
         */
        fun fromProfilePostDTO(dto: BitcloutPostDTO, user: User, ownPublicKey: String, queryIdentifier: String): Post? {
            //dont return any reclouted or hidden posts
            if (dto.RecloutedPostEntryResponse != null || dto.IsHidden) {
                return null
            }

            val extraData = PostExtraData.fromDTO(dto.PostExtraData)

            return Post(
                id = dto.PostHashHex,
                sender = user,
                createdDateNanos = dto.TimestampNanos,
                body = dto.Body,
                imageUrl = dto.ImageURLs?.firstOrNull(),
                childCommentNumber = dto.CommentCount,
                likeNumber = dto.LikeCount,
                hasLiked = dto.PostEntryReaderState?.LikedByReader ?: false,
                diamondNumber = dto.DiamondCount,
                diamondLevelBestowed = dto.PostEntryReaderState?.DiamondLevelBestowed ?: 0,
                postLink = "TODOLINKSLATER",
                postExtraData = extraData,
                isOwnPost = user.publicKey == ownPublicKey,
                queryIdentifier = queryIdentifier,
                queryIndex = null,
                isParent = false
            )
        }

        /**
         * Joins both enum names with an underscore, so each feed and filter pair gets its own key.
         */
        fun searchQueryIdentifier(feedType: FeedType, filterType: SearchFilterType): String {
            return feedType.name + "_" + filterType.name
        }

        /**
         * The key includes the public key, so posts from each profile are tagged separately.
         */
        fun profileQueryIdentifier(publicKey: String): String {
            return "profile_${publicKey}"
        }

        fun postQueryIdentifier(postId: String): String {
            return "post_${postId}"
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Post> {
            // Reads the fields in exactly the order writeToParcel writes them. User.CREATOR reads
            // the sender inline, so it must use up exactly what User.writeToParcel wrote. The !!
            // reads expect that non-null strings were written for those fields.
            override fun createFromParcel(parcel: Parcel) = Post(
                parcel.readString()!!,
                User.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    // A flag of 0 means postExtraData was null, so no nested data follows.
                    null
                } else {
                    PostExtraData.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    // A flag of 0 means queryIndex was null; otherwise the index int follows it.
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Post?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0 and read back as != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        sender.writeToParcel(this, flags)
        writeLong(createdDateNanos)
        writeString(body)
        writeString(imageUrl)
        writeInt(childCommentNumber)
        writeInt(likeNumber)
        writeInt(if (hasLiked) 1 else 0)
        writeInt(diamondNumber)
        writeInt(diamondLevelBestowed)
        writeString(postLink)
        // The presence flag tells createFromParcel whether to parse a nested PostExtraData, so
        // changing this order breaks reading.
        if (postExtraData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            postExtraData.writeToParcel(parcel, flags)
        }

        writeInt(if (isOwnPost) 1 else 0)

        writeString(queryIdentifier)

        // Uses the same flag scheme. For example, null writes only 0, and an index of 5 writes 1
        // and then 5.
        if (queryIndex == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(queryIndex)
        }

        writeInt(if (isParent) 1 else 0)
    }
}
