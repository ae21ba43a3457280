/*
 * Carries one notification's transaction metadata and writes its Parcelable form by hand, so it
 * can be passed through Android parcels. writeToParcel writes the fields in a fixed order and
 * createFromParcel reads them back in the same order. A field added to one side must be added at
 * the same position on the other, or every later read gets the wrong bytes. Nullable nested
 * objects and the nullable Long are preceded by an int flag, while nullable strings rely on
 * Parcel's own null handling.
 */
package com.selteza.bitclout.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class NotificationMetaData(
    val blockHashHex: String,
    val txnIndexInBlock: Long,
    val transactionType: TransactionType,
    val affectedPublicKeys: List<AffectedKey>,
    val basicTransferOutputNanos: Long?,
    val creatorCoinTransferMetadata: CreatorCoinTransferMetadata?,
    val creatorCoinTxMetadata: CreatorCoinTxMetadata?,
    val submitPostHashBeingModified: String?,
    val likePostHashHex: String?,
    val nftMetadata: NFTMetadata?,
    val nftBidAcceptedMetadata: NFTBidAcceptedMetadata?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationMetaData> {
            override fun createFromParcel(parcel: Parcel): NotificationMetaData {
                val blockHashHex = parcel.readString()
                val txnIndexInBlock = parcel.readLong()
                // The enum travels by name, so a name missing from TransactionType makes valueOf
                // throw IllegalArgumentException.
                val transactionType = parcel.readString()?.let { TransactionType.valueOf(it) }
                val affectedPublicKeysSize = parcel.readInt()
                val affectedPublicKeys = ArrayList<AffectedKey>(affectedPublicKeysSize)
                repeat(affectedPublicKeysSize) {
                    // Each element is read through AffectedKey's CREATOR, which must match the
                    // per-element writeToParcel calls made by writeToParcel.
                    affectedPublicKeys.add(parcelableCreator<AffectedKey>().createFromParcel(parcel))
                }
                // The presence flag is read first: a flag of 1 followed by a long of 5000 gives
                // 5000, while a flag of 0 gives null and reads no long.
                val basicTransferOutputNanos = if (parcel.readInt() == 0) null else parcel.readLong()
                val creatorCoinTransferMetadata = if (parcel.readInt() == 0) null else CreatorCoinTransferMetadata.CREATOR.createFromParcel(parcel)
                val creatorCoinTxMetadata = if (parcel.readInt() == 0) null else CreatorCoinTxMetadata.CREATOR.createFromParcel(parcel)
                val submitPostHashBeingModified = parcel.readString()
                val likePostHashHex = parcel.readString()
                val nftMetadata = if (parcel.readInt() == 0) null else NFTMetadata.CREATOR.createFromParcel(parcel)
                val nftBidAcceptedMetadata = if (parcel.readInt() == 0) null else NFTBidAcceptedMetadata.CREATOR.createFromParcel(parcel)
                // The !! on blockHashHex and transactionType throws NullPointerException if the
                // parcel held null for either.
                return NotificationMetaData(
                    blockHashHex!!,
                    txnIndexInBlock,
                    transactionType!!,
                    affectedPublicKeys,
                    basicTransferOutputNanos,
                    creatorCoinTransferMetadata,
                    creatorCoinTxMetadata,
                    submitPostHashBeingModified,
                    likePostHashHex,
                    nftMetadata,
                    nftBidAcceptedMetadata
                )
            }

            // Parcelable.Creator requires this, and it returns an array of nulls with the
            // requested length.
            override fun newArray(size: Int): Array<NotificationMetaData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returning 0 means the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(blockHashHex)
        parcel.writeLong(txnIndexInBlock)
        parcel.writeString(transactionType.name)
        // The count is written before the elements, so createFromParcel knows how many to read.
        parcel.writeInt(affectedPublicKeys.size)
        affectedPublicKeys.forEach { it.writeToParcel(parcel, flags) }
        // The flag 0 marks null and the flag 1 marks a present value, and every nullable
        // non-string field below uses the same scheme.
        if (basicTransferOutputNanos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(basicTransferOutputNanos)
        }
        if (creatorCoinTransferMetadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creatorCoinTransferMetadata.writeToParcel(parcel, flags)
        }
        if (creatorCoinTxMetadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creatorCoinTxMetadata.writeToParcel(parcel, flags)
        }
        // No flag is needed here because writeString accepts null and readString returns it
        // unchanged.
        parcel.writeString(submitPostHashBeingModified)
        parcel.writeString(likePostHashHex)
        if (nftMetadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nftMetadata.writeToParcel(parcel, flags)
        }
        if (nftBidAcceptedMetadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nftBidAcceptedMetadata.writeToParcel(parcel, flags)
        }
    }
}
