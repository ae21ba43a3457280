/*
 * Singleton post type for a post opened on its own; it writes one marker int to the parcel and
 * reads it back, and always returns the same object.
 */
package com.selteza.bitclout.features.diamonds

import android.os.Parcel
import android.os.Parcelable

object OwnEntity: PostType() {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<OwnEntity> {
        override fun createFromParcel(input: Parcel): OwnEntity {
            input.readInt()
            return OwnEntity
        }
        override fun newArray(size: Int) = arrayOfNulls<OwnEntity>(size)
    }
}
