/*
 * Maps one holder record from the API to a display model of a creator coin holding, with nanos
 * converted to USD by the caller's converter; missing profile fields become empty strings or zero.
 */
package com.selteza.bitclout.data.models

import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.dto.BitcloutUsersThatHODLDTO
import com.selteza.bitclout.data.usecases.CurrencyUseCase

data class CreatorCoin(
    val name: String,
    val creatorAvatarUrl: String,
    val valueEachUSD: Float,
    val numberHeld: Float,
    val holdingValueUSD: Float
) {
    companion object {
        /**
         * The coin count is the balance divided by 1e9, so 2500000000 nanos gives 2.5; the holding
         * value is what selling the whole balance would return, given locked BitClout and coins in
         * circulation.
         */
        fun fromDTO(dto: BitcloutUsersThatHODLDTO, currencyConverter: (Long) -> Float): CreatorCoin {
            return CreatorCoin(
                name = dto.ProfileEntryResponse?.Username ?: "",
                creatorAvatarUrl = dto.ProfileEntryResponse?.PublicKeyBase58Check?.let { BitcloutService.getSingleProfilePictureUrl(it) } ?: "",
                valueEachUSD = currencyConverter(dto.ProfileEntryResponse?.CoinPriceBitCloutNanos ?: 0),
                numberHeld = dto.BalanceNanos.toFloat() / 1e9f,
                holdingValueUSD = currencyConverter(
                    CurrencyUseCase.calculateNanosYouWouldGetIfYouSold(
                        dto.BalanceNanos.toDouble(),
                        dto.ProfileEntryResponse?.CoinEntry?.BitCloutLockedNanos?.toDouble() ?: 0.0,
                        dto.ProfileEntryResponse?.CoinEntry?.CoinsInCirculationNanos?.toDouble() ?: 0.0
                    )
                )
            )
        }
    }
}
