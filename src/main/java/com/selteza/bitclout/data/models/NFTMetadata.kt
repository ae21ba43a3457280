/*
 * Packs an NFT bid's post hash, amount and serial number into a Parcel. The field order in
 * writeToParcel must match the reads in the private constructor.
 */
package com.selteza.bitclout.data.models

import android.os.Parcel
import android.os.Parcelable

data class NFTMetadata(
    val nftPostHashHex: String,
    val bidAmountNanos: Long,
    val nftSerialNumber: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(nftPostHashHex)
            writeLong(bidAmountNanos)
            writeInt(nftSerialNumber)
        }
    }

    /**
     * CREATOR rebuilds instances and arrays when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<NFTMetadata> {
        override fun createFromParcel(parcel: Parcel): NFTMetadata {
            return NFTMetadata(parcel)
        }

        override fun newArray(size: Int): Array<NFTMetadata?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! fails on a null hash string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt()
    )
}
