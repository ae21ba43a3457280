/*
 * Turns a DTO for a creator-coin holder into display data: coin count, USD market value, name and
 * avatar. Profile fields fall back to the public key or an empty avatar when there is no profile.
 */
package com.selteza.bitclout.data.models

import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.dto.BitcloutUsersThatHODLDTO

data class CoinHodler(
    val publicKey: String,
    val userName: String?,
    val avatarUrl: String,
    val displayName: String,
    val coinsHeld: Float,
    val marketValue: Float,
    val hasPurchased: Boolean
) {
    companion object {
        fun fromDTO(
            dto: BitcloutUsersThatHODLDTO,
            creatorCoinPriceNanos: Long,
            bitcloutToUSDCurrencyConverter: (Long) -> Float): CoinHodler {

            // Balances arrive in nanos, so dividing by 1e9 gives whole coins; 2,500,000,000 nanos
            // becomes 2.5.
            val coinsHeld = dto.BalanceNanos.toFloat() / 1000000000f

            return CoinHodler(
                publicKey = dto.HODLerPublicKeyBase58Check,
                userName = dto.ProfileEntryResponse?.Username,
                avatarUrl = dto
                    .ProfileEntryResponse
                    ?.PublicKeyBase58Check
                    ?.let { BitcloutService.getSingleProfilePictureUrl(it) } ?: "",
                displayName = dto.ProfileEntryResponse?.Username ?: dto.HODLerPublicKeyBase58Check,
                coinsHeld = coinsHeld,
                marketValue = bitcloutToUSDCurrencyConverter(creatorCoinPriceNanos) * coinsHeld,
                hasPurchased = dto.HasPurchased)
        }
    }
}
