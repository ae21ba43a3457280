/*
 * Post type for a post reached from a notification, carrying that notification's index; the index
 * is the only parcelled value, written and read as one int.
 */
package com.selteza.bitclout.features.diamonds

import android.os.Parcel
import android.os.Parcelable

data class PostOnNotification(val notificationIndex: Int) : PostType() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostOnNotification> {
            override fun createFromParcel(parcel: Parcel) = PostOnNotification(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<PostOnNotification>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(notificationIndex)
    }
}
