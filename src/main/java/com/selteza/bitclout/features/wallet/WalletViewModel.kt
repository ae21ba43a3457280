/*
 * Loads the user's own wallet details off the main thread and turns them into a flat list of rows:
 * one summary row, then one row per creator coin held. The row click callbacks capture the wallet
 * data and post it to single-fire events that the screen observes. The same load runs once at
 * construction and again on each refreshWalletData call, and only the refresh drives
 * walletLoading. Profile navigation and the avatar lookup go through the user use case and post to
 * events inherited from the base class.
 */
package com.selteza.bitclout.features.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.WalletDetails
import com.selteza.bitclout.data.remote.AnalyticsWrapper
import com.selteza.bitclout.data.usecases.CurrencyUseCase.Companion.BitCloutNanosInABitclout
import com.selteza.bitclout.data.usecases.UserUseCase
import com.selteza.bitclout.data.usecases.WalletUseCase
import com.selteza.bitclout.features.base.BaseViewModel
import com.selteza.bitclout.features.wallet.adapters.WalletCreatorCoinEntity
import com.selteza.bitclout.features.wallet.adapters.WalletDetailsEntity
import com.selteza.bitclout.features.wallet.adapters.WalletEntity
import com.selteza.bitclout.utilities.SingleLiveEvent
import com.selteza.bitclout.utilities.rx.scheduler.SchedulerUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

@HiltViewModel
class WalletViewModel
@Inject constructor(
    private val walletUseCase: WalletUseCase,
    private val userUseCase: UserUseCase,
    analyticsWrapper: AnalyticsWrapper,
    private val preferencesWrapper: PreferencesWrapper
) : BaseViewModel() {

    // Backing list for the wallet rows; each successful load replaces it whole and never patches
    // it.
    private val _walletEntities = MutableLiveData<List<WalletEntity>>()
    val walletEntities: LiveData<List<WalletEntity>> = _walletEntities

    // True only while refreshWalletData waits for a result; the initial load in init never touches
    // it.
    val walletLoading = MutableLiveData(false)


    private val _bitcloutPriceUsd = MutableLiveData<Float>()
    val bitcloutPriceUsd: LiveData<Float> = _bitcloutPriceUsd

    val usdValueInfoClicked = SingleLiveEvent<Any>()
    val copyPublicKeyClicked = SingleLiveEvent<String>()

    val creatorAvatarClicked = SingleLiveEvent<String>()

    init {
        analyticsWrapper.fireEvent("viewed_wallet_screen")
        // Initial load; unlike refreshWalletData, an error here is only logged.
        walletUseCase.getOwnWalletDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .attachProgress()
            .subscribe({
                // Applies the stored nanos-to-USD converter to the number of nanos in one
                // BitClout, which gives the USD price of a single BitClout.
                _bitcloutPriceUsd.postValue(preferencesWrapper.bitcloutNanosToUSDConverter()(BitCloutNanosInABitclout.toLong()))
                _walletEntities.postValue(createWalletEntitiesFromWalletDetails(it))
            }, {
                Timber.e(it)
            })
    }

    // Builds the adapter rows. The summary row is always at index 0, and when no coins are held
    // the list holds only that row.
    private fun createWalletEntitiesFromWalletDetails(walletDetails: WalletDetails): List<WalletEntity> {
        val entities = mutableListOf<WalletEntity>()
        entities.add(
            WalletDetailsEntity(
                bitCloutHoldingCount = walletDetails.balanceBitclout,
                totalBitCloutDollarValue = walletDetails.balanceBitcloutUSD,
                publicKey = walletDetails.ownPublicKey,
                totalCreatorCoinsValue = walletDetails.balanceCreatorCoinsUSD,
                onClickUSDValueInfo = {
                    usdValueInfoClicked.call()
                },
                onClickCopyPublicKey = {
                    copyPublicKeyClicked.postValue(walletDetails.ownPublicKey)
                }
            )
        )
        // Coin rows keep the order of coinsHeld, and each avatar click posts that coin's name, not
        // its URL.
        entities.addAll(walletDetails.coinsHeld.map { coin ->
            WalletCreatorCoinEntity(
                creatorAvatarUrl = coin.creatorAvatarUrl,
                creatorName = coin.name,
                creatorCoinValueEach = coin.valueEachUSD,
                creatorCoinHoldingCount = coin.numberHeld,
                creatorCoinHoldingValue = coin.holdingValueUSD,
                onClickAvatar = {
                    creatorAvatarClicked.postValue(coin.name)
                }
            )
        })
        return entities
    }

    // Repeats the initial load. It sets walletLoading to true first and back to false on both
    // success and error, so the indicator is cleared either way.
    fun refreshWalletData() {
        walletLoading.postValue(true)
        walletUseCase.getOwnWalletDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _bitcloutPriceUsd.postValue(preferencesWrapper.bitcloutNanosToUSDConverter()(BitCloutNanosInABitclout.toLong()))
                _walletEntities.postValue(createWalletEntitiesFromWalletDetails(it))
                walletLoading.postValue(false)
            }, {
                walletLoading.postValue(false)
                Timber.e(it)
            })
    }

    // Resolves the own user name. An error or an empty name shows the profile-required dialog;
    // otherwise the name is posted to navigateToUserProfile.
    fun navigateToOwnProfile() {
        userUseCase.getOwnUserName()
            .compose(SchedulerUtils.ioToMain())
            .subscribeBy(
                onError = { showProfileRequiredDialog.call() },
                onSuccess = {
                    if (it == "") {
                        showProfileRequiredDialog.call()
                    } else {
                        navigateToUserProfile.postValue(it)
                    }
                }
            )
    }

    // Posts the own avatar URL to the inherited ownAvatarUrl, only on success.
    fun getOwnUserAvatar() {
        userUseCase.getOwnUserAvatar()
            .compose(SchedulerUtils.ioToMain())
            .subscribeBy(
                onSuccess = {
                    ownAvatarUrl.postValue(it)
                }
            )
    }
}
