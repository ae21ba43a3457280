/*
 * Loads the holders of one creator's coin page by page for the Paging library, using RxJava. Each
 * load builds a request from the user name and, after the first page, the public key of the last
 * loaded holder. It calls the service on the io scheduler and maps the response into list
 * entities. Only the first page adds a header or an empty-state entity, chosen by whether any
 * holders came back and whether this is the viewer's own profile. Pages only move forward, keyed
 * by the last holder's public key.
 */
package com.selteza.bitclout.data

import androidx.paging.PagingState
import androidx.paging.rxjava3.RxPagingSource
import com.selteza.bitclout.R
import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.CoinHodler
import com.selteza.bitclout.data.requests.BitcloutGetHodlersOfYourCoinRequest
import com.selteza.bitclout.features.profile.HodlerDetailsEntity
import com.selteza.bitclout.features.profile.HodlerEntity
import com.selteza.bitclout.features.profile.HodlerHeaderEntity
import com.selteza.bitclout.features.profile.HodlersEmptyOtherUserEntity
import com.selteza.bitclout.features.profile.HodlersEmptyOwnUserEntity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The coin price and the preferences converter are passed into every CoinHodler.fromDTO call. The
 * callbacks are handed on to the entities this source builds.
 */
class CoinHodlersPagingSource(
    private val userName: String,
    private val profileUserPublicKey: String,
    private val creatorCoinPriceNanos: Long,
    private val isOwnProfile: Boolean,
    private val onClickHodler: (String) -> Unit,
    private val onClickInfo: () -> Unit,
    private val onClickEmptyHodlersCTA: () -> Unit,
    private val service: BitcloutService,
    private val preferencesWrapper: PreferencesWrapper
) : RxPagingSource<String, HodlerEntity>() {

    override fun loadSingle(params: LoadParams<String>): Single<LoadResult<String, HodlerEntity>> {
        // A null or blank key marks the first page, so both the request builder and the response
        // mapping branch on it.
        val lastPubKey = params.key
        val request = when {
            lastPubKey.isNullOrBlank() -> BitcloutGetHodlersOfYourCoinRequest.createInitialRequest(userName)
            else -> BitcloutGetHodlersOfYourCoinRequest.createLoadMoreRequest(userName, lastPubKey)
        }
        // Errors are mapped to LoadResult.Error, so a failed call ends as an error page rather
        // than an error in the Single.
        return service.getHodlersForPublicKey(request)
            .subscribeOn(Schedulers.io())
            .map<LoadResult<String, HodlerEntity>> { response ->
                val hodlers =
                    if (lastPubKey.isNullOrBlank()) {
                        // The first page is built in a mutable list because it may start with a
                        // header entity before the holder rows.
                        mutableListOf<HodlerEntity>().apply {
                            response.Hodlers.also {
                                when {
                                    // This own-profile check must come before the plain empty
                                    // check; otherwise an empty own profile would show the
                                    // other-user message and lose the call-to-action.
                                    isOwnProfile && it.isEmpty() -> {
                                        add(
                                            HodlersEmptyOwnUserEntity(
                                                R.string.no_one_has_bought_your_coin,
                                                R.string.post_now,
                                                onClickEmptyHodlersCTA
                                            )
                                        )
                                    }
                                    it.isEmpty() -> {
                                        add(HodlersEmptyOtherUserEntity(R.string.nobody_has_bought_this_coin))
                                    }
                                    else -> {
                                        // The header is added only when there is at least one
                                        // holder, so it always comes before the first detail row.
                                        add(
                                            HodlerHeaderEntity(
                                                userName = userName,
                                                onClickInfo = onClickInfo
                                            )
                                        )
                                        // The row whose holder key equals profileUserPublicKey
                                        // gets a lambda that ignores its argument, so tapping the
                                        // owner's own row does nothing.
                                        addAll(it.map { hodlerDTO ->
                                            HodlerDetailsEntity(
                                                coinHodler = CoinHodler.fromDTO(
                                                    hodlerDTO,
                                                    creatorCoinPriceNanos,
                                                    preferencesWrapper.bitcloutNanosToUSDConverter()
                                                ),
                                                // The profile owner's own entry is not clickable
                                                onClickHodler = if (profileUserPublicKey != hodlerDTO.HODLerPublicKeyBase58Check)
                                                    onClickHodler
                                                else { _ -> }
                                            )
                                        })
                                    }
                                }
                            }
                        }
                    } else {
                        // Later pages hold only detail rows, with the same rule for the owner's
                        // own row.
                        response.Hodlers.map { hodlerDTO ->
                            HodlerDetailsEntity(
                                coinHodler = CoinHodler.fromDTO(
                                    hodlerDTO,
                                    creatorCoinPriceNanos,
                                    preferencesWrapper.bitcloutNanosToUSDConverter()
                                ),
                                onClickHodler = if (profileUserPublicKey != hodlerDTO.HODLerPublicKeyBase58Check)
                                    onClickHodler
                                else { _ -> }
                            )
                        }
                    }

                // The next key is the public key of the last row, but only if that row is a
                // HodlerDetailsEntity. An empty-state first page, or an empty later page, gives a
                // null next key, and that ends paging. The previous key is always null, so there
                // is no backward paging.
                LoadResult.Page(
                    data = hodlers,
                    prevKey = null,
                    nextKey = (hodlers.lastOrNull() as? HodlerDetailsEntity)?.coinHodler?.publicKey
                )
            }.onErrorReturn { error ->
                LoadResult.Error(error)
            }
    }

    /**
     * A null refresh key makes every refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, HodlerEntity>): String? {
        return null
    }

}
