/*
 * Summarises a wallet from a user DTO: the BitClout balance in coins and in USD, plus each creator
 * coin held, converted with the same caller-supplied converter.
 */
package com.selteza.bitclout.data.models

import com.selteza.bitclout.data.dto.BitcloutUserDTO
import com.selteza.bitclout.data.usecases.CurrencyUseCase.Companion.BitCloutNanosInABitclout

data class WalletDetails(val ownPublicKey: String, val balanceBitclout: Float, val balanceBitcloutUSD: Float, val balanceCreatorCoinsUSD: Float, val coinsHeld: List<CreatorCoin>) {
	companion object {
		fun fromDTO(dto: BitcloutUserDTO, currencyConverter: (Long) -> Float) : WalletDetails {
			// Holdings are ordered by USD value, largest first.
			val coinsHeld = dto.UsersYouHODL.map { CreatorCoin.fromDTO(it, currencyConverter) }.sortedByDescending { it.holdingValueUSD }
			// The sum runs in Double and is narrowed to Float; an empty holdings list gives 0.
			val balanceCreatorCoinsUSD = coinsHeld.fold(0.0) { acc, coin -> acc + coin.holdingValueUSD }.toFloat()

			return WalletDetails(
				ownPublicKey = dto.PublicKeyBase58Check,
				balanceBitclout = dto.BalanceNanos.toFloat() / BitCloutNanosInABitclout,
				balanceBitcloutUSD = currencyConverter(dto.BalanceNanos),
				balanceCreatorCoinsUSD = balanceCreatorCoinsUSD,
				coinsHeld = coinsHeld
			)
		}
	}
}
