/*
 * Holds a creator profile as the app shows it, built from a profile DTO by fromDTO with USD
 * amounts from a caller-supplied nanos-to-USD converter, or made empty by blankUser. Parcelable is
 * written by hand, so writeToParcel and CREATOR must keep the same field order.
 */
package com.selteza.bitclout.data.models

import android.os.Parcel
import android.os.Parcelable
import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.dto.BitcloutProfileEntryDTO

data class User(
	val publicKey: String,
	val userName: String?,
	val description: String,
	val avatarUrl: String?,
	val isVerified: Boolean,
	val isReserved: Boolean,
	val coinPriceBitcloutNanos: Long,
	val coinPriceUSD: Float,
	val coinsInCirculation: Float,
	val totalUSDLocked: Float,
	val marketCapUSD: Float,
	val founderReward: Float = 0f
) : Parcelable {

	/**
	 * Fields go out in constructor order, booleans as 1 or 0; createFromParcel reads them back in
	 * exactly this order, so adding or moving a field means changing both.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(publicKey)
		parcel.writeString(userName)
		parcel.writeString(description)
		parcel.writeString(avatarUrl)
		parcel.writeInt(if (isVerified) 1 else 0)
		parcel.writeInt(if (isReserved) 1 else 0)
		parcel.writeLong(coinPriceBitcloutNanos)
		parcel.writeFloat(coinPriceUSD)
		parcel.writeFloat(coinsInCirculation)
		parcel.writeFloat(totalUSDLocked)
		parcel.writeFloat(marketCapUSD)
		parcel.writeFloat(founderReward)
	}

	override fun describeContents(): Int { return 0 }

	companion object {
		@JvmField val CREATOR = object : Parcelable.Creator<User> {
			// The non-null assertions throw if publicKey or description was written as null;
			// userName and avatarUrl stay nullable.
			override fun createFromParcel(parcel: Parcel): User {
				return User(
					parcel.readString()!!,
					parcel.readString(),
					parcel.readString()!!,
					parcel.readString(),
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					parcel.readLong(),
					parcel.readFloat(),
					parcel.readFloat(),
					parcel.readFloat(),
					parcel.readFloat(),
					parcel.readFloat()
				)
			}

			override fun newArray(size: Int): Array<User?> { return arrayOfNulls(size) }
		}

		/**
		 * Supply goes from nanos to coins by dividing by a billion, and market cap is supply times
		 * the converted price: 2,500,000,000 nanos at 4 USD gives 2.5 × 4 = 10 USD. Basis points
		 * become percent, so 1250 gives 12.5.
		 */
		fun fromDTO(dto: BitcloutProfileEntryDTO, bitcloutToUSDCurrencyConverter: (Long) -> Float) : User {
			val coinsInCirculation = dto.CoinEntry.CoinsInCirculationNanos.toFloat() / 1000000000
			val coinPriceUSD = bitcloutToUSDCurrencyConverter(dto.CoinPriceBitCloutNanos)

			return User(
				publicKey = dto.PublicKeyBase58Check,
				userName = dto.Username,
				description = dto.Description,
				avatarUrl = BitcloutService.getSingleProfilePictureUrl(dto.PublicKeyBase58Check),
				isVerified = dto.IsVerified,
				isReserved = dto.IsReserved,
				coinPriceBitcloutNanos =  dto.CoinPriceBitCloutNanos,
				coinPriceUSD = coinPriceUSD,
				coinsInCirculation = coinsInCirculation,
				totalUSDLocked = bitcloutToUSDCurrencyConverter(dto.CoinEntry.BitCloutLockedNanos),
				marketCapUSD = coinsInCirculation * coinPriceUSD,
				founderReward = dto.CoinEntry.CreatorBasisPoints.toFloat() / 100
			)
		}

		/**
		 * Placeholder for a key with no loaded profile: no name or avatar, empty description,
		 * every amount zero, founderReward left at its default.
		 */
		fun blankUser(publicKey: String) : User {
			return User(publicKey, null, "", null, isVerified = false, isReserved = false, 0, 0f, 0f, 0f, 0f)
		}
	}
}
