/*
 * Handles the home pager's create-post, own-profile and own-avatar actions, showing the
 * profile-required dialog when no user name is available. The own-profile lookup runs on the io
 * scheduler and delivers on the main thread. Both lookups are added to compositeDisposable, which
 * comes from BaseViewModel.
 */
package com.selteza.bitclout.features.home

import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.usecases.UserUseCase
import com.selteza.bitclout.features.base.BaseViewModel
import com.selteza.bitclout.utilities.SingleLiveEvent
import com.selteza.bitclout.utilities.rx.scheduler.SchedulerUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class HomeViewPagerViewModel @Inject constructor(
    private val preferencesWrapper: PreferencesWrapper,
    private val userUseCase: UserUseCase
) : BaseViewModel() {

    /**
     * One-shot event, fired only when an active user name is stored.
     */
    val navigateToCreatePostScreen = SingleLiveEvent<Unit>()

    fun onCreatePostButtonClicked() {
        // Reads the cached name synchronously, whereas navigateToOwnProfile asks the use case.
        if (preferencesWrapper.activeUserName == "") {
            showProfileRequiredDialog.call()
        } else {
            navigateToCreatePostScreen.call()
        }
    }

    fun onPosterClicked(userName: String) {
        navigateToUserProfile.postValue(userName)
    }

    fun navigateToOwnProfile() {
        compositeDisposable.add(userUseCase.getOwnUserName()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userName ->
                if (userName == "") {
                    showProfileRequiredDialog.call()
                } else {
                    navigateToUserProfile.postValue(userName)
                }
            },{
                showProfileRequiredDialog.call()
            }))
    }

    fun getOwnUserAvatar() {
        // Only success is handled; the URL is posted to ownAvatarUrl from the base class.
        compositeDisposable.add(userUseCase.getOwnUserAvatar()
            .compose(SchedulerUtils.ioToMain())
            .subscribeBy(
                onSuccess = {
                    ownAvatarUrl.postValue(it)
                }
            ))
    }
}
