/*
 * Holds the BitClout nanos to sell in a creator coin transaction, and writes it to a Parcel as one
 * long.
 */
package com.selteza.bitclout.data.models

import android.os.Parcel
import android.os.Parcelable

data class CreatorCoinTxMetadata(
        val bitcloutToSellNanos: Long

        ) : Parcelable {
    /**
     * Reads the single long that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bitcloutToSellNanos)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds instances from parcels and makes arrays of the type.
     */
    companion object CREATOR : Parcelable.Creator<CreatorCoinTxMetadata> {
        override fun createFromParcel(parcel: Parcel): CreatorCoinTxMetadata {
            return CreatorCoinTxMetadata(parcel)
        }

        override fun newArray(size: Int): Array<CreatorCoinTxMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
