/*
 * Turns a notification DTO into a parcelable model, together with a post, parent post and user
 * that are already resolved. fromDTO gathers the block hash, the transaction index, the
 * transaction type and the optional per-transaction metadata blocks into one NotificationMetaData.
 * Any block missing from the DTO stays null. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order. Each nullable nested object is preceded by an int flag, 0
 * for absent and 1 for present.
 */
package com.selteza.bitclout.data.models

import android.os.Parcel
import android.os.Parcelable
import com.selteza.bitclout.data.dto.BitcloutNotificationDTO
import com.selteza.bitclout.data.dto.NotificationType

data class BitcloutNotification(
    val metaData: NotificationMetaData,
    val transaction: String?,
    val index: Int,
    val notificationType: NotificationType,
    val affectedPost: Post? = null,
    val affectedPostParent: Post? = null,
    val relatedUser: User? = null,
) : Parcelable {

    companion object {
        /**
         * Does no lookups of its own, so the caller must fetch the affected post, its parent and
         * the related user beforehand and pass null where there is none.
         */
        fun fromDTO(
            dto: BitcloutNotificationDTO,
            affectedPost: Post?,
            affectedPostParent: Post?,
            relatedUser: User?)
                : BitcloutNotification {

            val blockHashHex = dto.Metadata.BlockHashHex

            val txnIndexInBlock = dto.Metadata.TxnIndexInBlock

            // Only the exact string "BASIC_TRANSFER" maps to a known type; any other value,
            // including a differently cased one, becomes UNKNOWN.
            val transactionType = if (dto.Metadata.TxnType == "BASIC_TRANSFER")
                TransactionType.BASIC_TRANSFER
            else
                TransactionType.UNKNOWN

            // Keeps the order and any duplicates of AffectedPublicKeys; an empty list maps to an
            // empty list.
            val affectedKeys =
                dto
                .Metadata
                .AffectedPublicKeys
                .map {
                    AffectedKey(
                        publicKey = it.PublicKeyBase58Check,
                        metadata = it.Metadata)
                }

            // Null whenever the DTO carries no basic-transfer block.
            val totalOutputNanos = dto.Metadata.BasicTransferTxindexMetadata?.TotalOutputNanos

            // region Creator Coin Transfer Metadata
            val creatorCoinTransferTxMetadata = dto
                .Metadata
                .CreatorCoinTransferTxindexMetadata
                ?.let {
                    // return@let leaves only the let lambda, not fromDTO; the result is null when
                    // the creator-coin-transfer block is absent.
                    return@let CreatorCoinTransferMetadata(
                        creatorUsername = it.CreatorUsername,
                        coinTransferNanos = it.CreatorCoinToTransferNanos,
                        diamondLevel = it.DiamondLevel)
                }
            // endregion

            // region Creator Coin Tx Metadata
            val creatorCoinTxMetadata = dto
                .Metadata
                .CreatorCoinTxindexMetadata
                ?.let {
                    return@let CreatorCoinTxMetadata(bitcloutToSellNanos = it.BitCloutToSellNanos)
                }
            // endregion

            val postHashBeingModifiedHex =
                dto
                    .Metadata
                    .SubmitPostTxindexMetadata
                    ?.PostHashBeingModifiedHex

            val likeMetadata = dto.Metadata.LikeTxindexMetadata
            // Null when the like block is missing or has no post hash.
            val likedPostHashHex = likeMetadata?.PostHashHex

            // region NFT Bid
            val nftBidMetadata =
                dto
                    .Metadata
                    .NFTBidTxindexMetadata
                    ?.let {
                        return@let NFTMetadata(
                            nftPostHashHex = it.NFTPostHashHex,
                            bidAmountNanos = it.BidAmountNanos,
                            nftSerialNumber = it.SerialNumber
                        )
                    }
            // endregion

            val acceptedNFTBidMetaData =
                dto
                .Metadata
                .AcceptNFTBidTxindexMetadata
                ?.let {
                    // An accepted bid is kept in its own type, separate from the bid in
                    // nftMetadata, so a notification can carry both.
                    return@let NFTBidAcceptedMetadata(
                        AcceptedNftPostHashHex = it.NFTPostHashHex,
                        acceptedBidAmountNanos = it.BidAmountNanos,
                        acceptedNftSerialNumber = it.SerialNumber
                    )
                }

            val metaData = NotificationMetaData(
                blockHashHex = blockHashHex,
                txnIndexInBlock = txnIndexInBlock,
                transactionType = transactionType,
                affectedPublicKeys = affectedKeys,
                basicTransferOutputNanos = totalOutputNanos,
                creatorCoinTransferMetadata = creatorCoinTransferTxMetadata,
                creatorCoinTxMetadata = creatorCoinTxMetadata,
                submitPostHashBeingModified = postHashBeingModifiedHex,
                likePostHashHex = likedPostHashHex,
                nftMetadata = nftBidMetadata,
                nftBidAcceptedMetadata = acceptedNFTBidMetaData
            )
            // Txn, Index and notificationType come from the top level of the DTO rather than from
            // Metadata.
            return BitcloutNotification(
                metaData = metaData,
                transaction = dto.Txn,
                index = dto.Index,
                notificationType = dto.notificationType,
                affectedPost = affectedPost,
                affectedPostParent = affectedPostParent,
                relatedUser = relatedUser,
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BitcloutNotification> =
            object : Parcelable.Creator<BitcloutNotification> {
                override fun createFromParcel(parcel: Parcel): BitcloutNotification {
                    // Reads in exactly the order writeToParcel wrote, starting with the metadata.
                    // Each nested object is read only when its preceding flag is non-zero. valueOf
                    // throws for a name that is not a NotificationType constant.
                    return BitcloutNotification(
                        metaData = NotificationMetaData.CREATOR.createFromParcel(parcel),
                        transaction = parcel.readString(),
                        index = parcel.readInt(),
                        notificationType = NotificationType.valueOf(parcel.readString()!!),
                        affectedPost =
                            if (parcel.readInt() == 0) null
                            else Post.CREATOR.createFromParcel(parcel),
                        affectedPostParent =
                            if (parcel.readInt() == 0) null
                            else Post.CREATOR.createFromParcel(parcel),
                        relatedUser =
                            if (parcel.readInt() == 0) null
                            else User.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<BitcloutNotification?> {
                    // Only allocates the array; the platform fills it by calling createFromParcel.
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        // 0 signals that the contents hold no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Delegates to the metadata's own writer first, matching the first read in
        // createFromParcel.
        metaData.writeToParcel(parcel, flags)
        parcel.writeString(transaction)
        parcel.writeInt(index)
        // Stored by name rather than ordinal, so reordering the enum constants does not change how
        // a stored value is read back.
        parcel.writeString(notificationType.name)
        // The 0/1 flag tells createFromParcel whether a Post follows; leaving it out would shift
        // every later read.
        if (affectedPost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            affectedPost.writeToParcel(parcel, flags)
        }
        if (affectedPostParent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            affectedPostParent.writeToParcel(parcel, flags)
        }
        if (relatedUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            relatedUser.writeToParcel(parcel, flags)
        }
    }
}
