/*
 * Holds a post's optional extra fields as nullable strings and makes them Parcelable so they can
 * pass between Android components. fromDTO builds an instance from the network DTO and turns the
 * embed video link into an embed media URL while it does so.
 */
package com.selteza.bitclout.data.models

import android.os.Parcel
import android.os.Parcelable
import com.selteza.bitclout.data.dto.BitcloutPostExtraDataDTO
import com.selteza.bitclout.data.usecases.MediaLinkUseCase

data class PostExtraData(
    val embedVideoUrl: String?,
    val uptime: String?,
    val comment: String?,
    val diamonds: String?,
    val likes: String?,
    val reclouts: String?
) : Parcelable {

    /**
     * Fields are written in constructor order. createFromParcel reads them back by position, so
     * reordering either side would swap values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(embedVideoUrl)
        parcel.writeString(uptime)
        parcel.writeString(comment)
        parcel.writeString(diamonds)
        parcel.writeString(likes)
        parcel.writeString(reclouts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostExtraData> = object : Parcelable.Creator<PostExtraData> {
            override fun createFromParcel(parcel: Parcel): PostExtraData {
                return PostExtraData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PostExtraData?> {
                return arrayOfNulls(size)
            }
        }

        fun fromDTO(dto: BitcloutPostExtraDataDTO) : PostExtraData {
            // The lookup runs inline for each DTO. A null EmbedVideoURL skips it and leaves
            // embedVideoUrl null.
            val embedMediaUrl = dto.EmbedVideoURL?.let { MediaLinkUseCase.getEmbedMediaUrlSynchronous(it) }
            return PostExtraData(embedMediaUrl, dto.Uptime, dto.Comment, dto.Diamonds, dto.Likes, dto.Reclouts)
        }
    }
}
