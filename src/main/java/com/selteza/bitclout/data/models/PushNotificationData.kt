/*
 * Carries a push notification's type, action and action arguments, all nullable, as a Parcelable
 * so it can be passed between Android components.
 */
package com.selteza.bitclout.data.models

import android.os.Parcel
import android.os.Parcelable

data class PushNotificationData(
    val type: String?,
    val flickAction: String?,
    val flickActionArgs: String?
) : Parcelable {

    /**
     * The write order must match the positional reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(flickAction)
        parcel.writeString(flickActionArgs)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that the Android framework
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PushNotificationData> {
        override fun createFromParcel(parcel: Parcel): PushNotificationData {
            return PushNotificationData(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PushNotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
