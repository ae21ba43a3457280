/*
 * Fetches the wallet details of the user whose public key is stored as active. It runs the request
 * on the IO scheduler and maps the first returned user to a WalletDetails, using the stored
 * nanos-to-USD converter.
 */
package com.selteza.bitclout.data.usecases

import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.WalletDetails
import com.selteza.bitclout.data.requests.BitcloutGetUsersRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class WalletUseCase @Inject constructor(
    private val bitcloutService: BitcloutService,
    private val preferencesWrapper: PreferencesWrapper
) {

    fun getOwnWalletDetails(): Single<WalletDetails> =
        bitcloutService.getUsersStateless(
            BitcloutGetUsersRequest(
                listOf(preferencesWrapper.ownActivePublicKey)
            )
        )
            .subscribeOn(Schedulers.io())
            .map { response ->
                WalletDetails.fromDTO(
                    response.UserList.first(),
                    preferencesWrapper.bitcloutNanosToUSDConverter()
                )
            }
}
