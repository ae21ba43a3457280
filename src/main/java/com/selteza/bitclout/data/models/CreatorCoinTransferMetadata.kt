/*
 * Holds a creator coin transfer's username, nanos amount and diamond level, and writes them to a
 * Parcel and reads them back.
 */
package com.selteza.bitclout.data.models

import android.os.Parcel
import android.os.Parcelable

data class CreatorCoinTransferMetadata(
    val creatorUsername: String,
    val coinTransferNanos: Long,
    val diamondLevel: Int
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; a null username string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creatorUsername)
        parcel.writeLong(coinTransferNanos)
        parcel.writeInt(diamondLevel)
    }

    /**
     * Zero means none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreatorCoinTransferMetadata> {
        override fun createFromParcel(parcel: Parcel): CreatorCoinTransferMetadata {
            return CreatorCoinTransferMetadata(parcel)
        }

        override fun newArray(size: Int): Array<CreatorCoinTransferMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
