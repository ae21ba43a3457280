/*
 * Holds the DMs screen state: a paged conversation stream for the selected filter, the filter
 * itself, and LiveData the screen observes. On creation it fires an analytics event and starts
 * loading with the filter saved in preferences. Changing the filter saves it, restarts the stream
 * and signals a scroll to the top. Only the YOUR_COIN filter gets a count-based empty state.
 * Profile and avatar lookups post to the inherited fields showProfileRequiredDialog,
 * navigateToUserProfile and ownAvatarUrl.
 */
package com.selteza.bitclout.features.dms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.rxjava3.cachedIn
import com.selteza.bitclout.R
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.Conversation
import com.selteza.bitclout.data.remote.AnalyticsWrapper
import com.selteza.bitclout.data.usecases.DmsUseCase
import com.selteza.bitclout.data.usecases.UserUseCase
import com.selteza.bitclout.features.base.BaseViewModel
import com.selteza.bitclout.utilities.SingleLiveEvent
import com.selteza.bitclout.utilities.rx.scheduler.SchedulerUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

@ExperimentalPagingApi
@HiltViewModel
class DmsViewModel @Inject constructor(
    private val dmsUseCase: DmsUseCase,
    private val userUseCase: UserUseCase,
    private val preferencesWrapper: PreferencesWrapper,
    analyticsWrapper: AnalyticsWrapper,
) : BaseViewModel() {

    /**
     * Stays null until showEmptyState posts an icon and message pair.
     */
    val dmsEmpty = MutableLiveData<DmsEmptyState?>(null)

    /**
     * Seeded from preferences so the last chosen filter is restored when the view model is
     * recreated.
     */
    val selectedFilter = MutableLiveData<DmFilter>(preferencesWrapper.getSelectedDmFilter())

    val conversationsData = MutableLiveData<PagingData<Conversation>>()

    val scrollToTop: SingleLiveEvent<Any> = SingleLiveEvent<Any>()

    init {
        analyticsWrapper.fireEvent("viewed_dm_screen")
        // Reads the same preference that seeded selectedFilter, so the first load matches the
        // shown selection.
        getConversations(preferencesWrapper.getSelectedDmFilter())
    }

    fun onClickFilterButton(filter: DmFilter) {
        // postValue applies asynchronously, so the filter is passed directly to getConversations
        // rather than read back from selectedFilter.
        selectedFilter.postValue(filter)
        preferencesWrapper.saveSelectedDmFilter(filter)
        getConversations(filter)
        scrollToTop.call()
    }

    private fun getConversations(filter: DmFilter) {
        // Clearing disposes the previous filter's stream so it can no longer post to
        // conversationsData; it also disposes anything else held in compositeDisposable.
        compositeDisposable.clear()
        compositeDisposable += dmsUseCase.getConversations(filter)
            .cachedIn(viewModelScope)
            .compose(SchedulerUtils.ioToMain())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onNext = {
                conversationsData.postValue(it)
            })
    }

    /**
     * Non-YOUR_COIN filters leave dmsEmpty untouched. For YOUR_COIN, a count of 3 posts the info
     * icon with the no-coin-holders message, while a count of 0 posts the message icon with the
     * generic empty text.
     */
    fun showEmptyState() {
        selectedFilter.value?.let {
            when (it) {
                DmFilter.YOUR_COIN -> {
                    dmsUseCase.getConversationCount()
                        .compose(SchedulerUtils.ioToMain())
                        .subscribe({ count ->
                            if (count > 0) {
                                dmsEmpty.postValue(
                                    DmsEmptyState(
                                        R.drawable.ic_info,
                                        R.string.dm_no_coin_holders_empty_state
                                    )
                                )
                            } else {
                                dmsEmpty.postValue(
                                    DmsEmptyState(
                                        R.drawable.ic_message,
                                        R.string.dm_empty_state
                                    )
                                )
                            }
                        }, {
                            Timber.e(it)
                        })

                }
                else -> {
                }
            }
        }
    }

    fun navigateToOwnProfile() {
        userUseCase.getOwnUserName().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // An empty user name is treated as having no profile, the same as a failed
                    // lookup, and shows the profile-required dialog instead of navigating.
                    if (it == "") {
                        showProfileRequiredDialog.call()
                    } else {
                        navigateToUserProfile.postValue(it)
                    }
                },
                {
                    showProfileRequiredDialog.call()
                }
            )
    }

    /**
     * Only success is handled; it posts the avatar URL to ownAvatarUrl from the main thread.
     */
    fun getOwnUserAvatar() {
        userUseCase.getOwnUserAvatar().compose(SchedulerUtils.ioToMain())
            .subscribeBy(
                onSuccess = {
                    ownAvatarUrl.postValue(it)
                }
            )
    }
}
