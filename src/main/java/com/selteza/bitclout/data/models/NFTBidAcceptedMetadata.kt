/*
 * Carries an accepted NFT bid's post hash, amount and serial number through Android Parcels.
 * writeToParcel writes a string, a long and an int, and the private parcel constructor reads them
 * back in that same order, so both must change together.
 */
package com.selteza.bitclout.data.models

import android.os.Parcel
import android.os.Parcelable

data class NFTBidAcceptedMetadata(
    val AcceptedNftPostHashHex: String,
    val acceptedBidAmountNanos: Long,
    val acceptedNftSerialNumber: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(AcceptedNftPostHashHex)
            writeLong(acceptedBidAmountNanos)
            writeInt(acceptedNftSerialNumber)
        }
    }

    /**
     * Android finds the unparceling factory through this CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<NFTBidAcceptedMetadata> {
        override fun createFromParcel(parcel: Parcel): NFTBidAcceptedMetadata {
            return NFTBidAcceptedMetadata(parcel)
        }

        override fun newArray(size: Int): Array<NFTBidAcceptedMetadata?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! throws if a null string was parceled.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt()
    )
}
