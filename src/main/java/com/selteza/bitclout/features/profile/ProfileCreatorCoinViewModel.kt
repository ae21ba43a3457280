/*
 * Exposes a paged stream of holders of a user's coin and turns clicks inside that list into
 * one-shot events for the screen. It first loads the viewer's own public key, compares it with the
 * shown user's key, then requests the paged holder entities with that own-profile flag. Lambdas
 * handed to the use case are what fire the three events.
 */
package com.selteza.bitclout.features.profile

import androidx.paging.PagingData
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.usecases.UserUseCase
import com.selteza.bitclout.features.base.BaseViewModel
import com.selteza.bitclout.utilities.SingleLiveEvent
import com.selteza.bitclout.utilities.rx.scheduler.SchedulerUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

@HiltViewModel
class ProfileCreatorCoinViewModel @Inject constructor(
    private val userUseCase: UserUseCase
) : BaseViewModel() {

    /**
     * Carries the clicked holder's name, which is set through postValue so a callback may run off
     * the main thread.
     */
    val hodlerClicked = SingleLiveEvent<String>()
    val marketValueInfoClicked = SingleLiveEvent<Unit>()
    val emptyHodlersCtaClicked = SingleLiveEvent<Unit>()

    /**
     * A null user leaves the compared key null, so own-profile mode then depends only on what the
     * own key equals.
     */
    fun getHodlersOfUsersCoinEntities(user: User?): Observable<PagingData<HodlerEntity>> =
        userUseCase.getOwnPublicKey()
            .compose(SchedulerUtils.ioToMain())
            .flatMapObservable { ownPublicKey ->
                val isOwnProfile = ownPublicKey == user?.publicKey

                // The callbacks tie list interactions back to this ViewModel's events.
                userUseCase.getPagedHodlersOfUsersCoin(
                    user,
                    isOwnProfile,
                    { hodlerName -> hodlerClicked.postValue(hodlerName) },
                    { marketValueInfoClicked.call() },
                    { emptyHodlersCtaClicked.call() },
                )
            }
}
