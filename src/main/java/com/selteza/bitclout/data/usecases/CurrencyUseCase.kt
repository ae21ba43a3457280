package com.selteza.bitclout.data.usecases

import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.local.PreferencesWrapper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.zipWith

import javax.inject.Inject

class CurrencyUseCase @Inject constructor(
    private val bitcloutService: BitcloutService,
    private val preferencesWrapper: PreferencesWrapper
) {

    fun updateCurrencyConversions(): Completable {
        // zipWith waits for both requests, and if either fails, neither preference is saved.
        return bitcloutService.getExchangeRate().zipWith(bitcloutService.getBitcoinConversion()).flatMapCompletable {
            // Satoshis per BitClout over satoshis per bitcoin gives bitcoin per BitClout, e.g.
            // 5,000,000 / 100,000,000 = 0.05.
            preferencesWrapper.saveBitcoinPerBitclout((it.first.SatoshisPerBitCloutExchangeRate.toDouble() / SatoshisInABitcoin.toDouble()).toFloat())
            preferencesWrapper.saveUSDPerBitcoin(it.second.USD.sell.toFloat())
            Completable.complete()
        }
    }

    /**
     * An app-state failure leaves the stored diamond levels unchanged.
     */
    fun updateDiamondLevels(): Completable = bitcloutService.getAppState().flatMapCompletable {
        // Sorting by key makes the list index follow the key order of DiamondLevelMap.
        preferencesWrapper.saveDiamondLevels(it.DiamondLevelMap.toSortedMap().values.toList())
        Completable.complete()
    }

    fun getDiamondLevelsInUSD():  List<Float> = preferencesWrapper.getDiamondLevels().map {
        preferencesWrapper.bitcloutNanosToUSDConverter().invoke(it.toLong())
    }

    companion object {
        const val SatoshisInABitcoin = 100000000
        const val BitCloutNanosInABitclout: Int = 1000000000

        /*
         * Estimates how many BitClout nanos selling creatorCoinAmountNano coins returns.
         * If creatorCoinAmount is 0, nothing comes back.
         * If creatorCoinAmount is equal to the supply, we get all the bitcloutLocked, less the sell fee.
         *
         * Variables:
         * 1. Let SellFeeBps = 1 = The sell fee in basis points
         * 2. Let bitCloutLockedNanos = B
         * 3. Let creatorCoinAmountNano = tokensSold = A
         * 4. Let currentCreatorCoinSupply = S
         * 5. Let nanos we get back = n
         *
         * finally our equation is:
         * n = B * (1-(1 - A / S)^3.00000030000003) * (10000 - SellFeeBps) / 10000
         */
        fun calculateNanosYouWouldGetIfYouSold(creatorCoinAmountNano: Double, bitCloutLockedNanos: Double, currentCreatorCoinSupply: Double): Long {

            // The fixed 1 bps fee keeps 9999/10000, so selling the whole supply with B = 1,000,000
            // returns 999,900.
            return (bitCloutLockedNanos *
                    (1.toDouble() - Math.pow(1.0 - creatorCoinAmountNano / currentCreatorCoinSupply, 3.00000030000003)) *
                    (10000 - 1) / 10000).toLong()

        }
    }
}
