/*
 * Backs a user profile screen: it looks up a profile by the username in the saved-state arguments,
 * then fetches follow and coin-holding status, follower count and the viewer's own followed list
 * together. The combined ProfileLoadData is unpacked on the main thread into the LiveData the UI
 * observes. Click handlers mostly forward values into SingleLiveEvents for navigation, while
 * following is toggled locally first and reverted if the request fails. ownPublicKey is only set
 * after a successful load, so handlers that need it or the loaded user do nothing before then.
 */
package com.selteza.bitclout.features.profile

import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.selteza.bitclout.R
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.models.UsersFollowed
import com.selteza.bitclout.data.remote.AnalyticsWrapper
import com.selteza.bitclout.data.usecases.UserUseCase
import com.selteza.bitclout.features.base.BaseViewModel
import com.selteza.bitclout.utilities.SingleLiveEvent
import com.selteza.bitclout.utilities.extensions.safeLet

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.DecimalFormat

import javax.inject.Inject

import timber.log.Timber

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    savedStateHandle: SavedStateHandle,
    analyticsWrapper: AnalyticsWrapper,
    preferencesWrapper: PreferencesWrapper
) : BaseViewModel() {


    /**
     * Loaded profile; onFollowClicked and onMessagesClicked read its current value, so they have
     * no target until loading succeeds.
     */
    private val _userData = MutableLiveData<User>()
    val userLiveData: LiveData<User>
        get() = _userData


    /**
     * Count fetched by username rather than by public key.
     */
    private val _followerCountData = MutableLiveData<Int>()
    val followerCountLiveData: LiveData<Int>
        get() = _followerCountData


    /**
     * Derived from whether the viewer's followed keys contain this profile's key, then flipped
     * locally by onFollowClicked.
     */
    private val _isFollowedUser = MutableLiveData<Boolean>()
    val isFollowedUserLiveData: LiveData<Boolean>
        get() = _isFollowedUser

    private val _isOwnUserProfile = MutableLiveData<Boolean>()
    val isOwnUserProfileLiveData: LiveData<Boolean>
        get() = _isOwnUserProfile


    private val _isVerifiedProfile = MutableLiveData<Boolean>()
    val isVerifiedLiveData: LiveData<Boolean>
        get() = _isVerifiedProfile


    private val _isReservedProfile = MutableLiveData<Boolean>()
    val isReservedLiveData: LiveData<Boolean>
        get() = _isReservedProfile

    /**
     * Starts false until the view decides the bio exceeds profileBioLinesForSeeMore lines.
     */
    val shouldShowExpandableBio = MutableLiveData<Boolean>(false)


    /**
     * Posted from inside the zip combiner, which can run off the main thread, hence postValue
     * rather than setValue.
     */
    val followsUser = MutableLiveData<Boolean>(false)
    val holdsUserCoin = MutableLiveData<Boolean>(false)

    val openHodlerProfileEvent: SingleLiveEvent<String> = SingleLiveEvent()

    val createPostEvent: SingleLiveEvent<String?> = SingleLiveEvent()

    val navigateToPostEvent: SingleLiveEvent<Post> = SingleLiveEvent()

    val navigateToReplyToPostEvent: SingleLiveEvent<String> = SingleLiveEvent()

    val navigateToDmChat: SingleLiveEvent<Pair<String, String>> = SingleLiveEvent()

    val navigateToBuyScreenEvent: SingleLiveEvent<Pair<String, String>> = SingleLiveEvent()

    val showFrDialog: SingleLiveEvent<String?> = SingleLiveEvent()

    val navigateToProsperClout: SingleLiveEvent<String?> = SingleLiveEvent()

    val seeMoreLessClicked: SingleLiveEvent<Any> = SingleLiveEvent()

    // The maximum number of lines allowed before having to show extra and see more button
    val profileBioLinesForSeeMore: Int = 3

    /**
     * The viewer's key from preferences, captured only when the load succeeds; null before that or
     * after a failure.
     */
    private var ownPublicKey: String? = null

    init {

        // A missing "userName" argument becomes an empty string that is still passed to the
        // lookup.
        val usernameFromArgs: String = savedStateHandle.get<String?>("userName") ?: ""

        // The profile must load first because its public key feeds the follow/holding query; zip
        // then waits for all three calls, and an error in any of them fails the whole load.
        val single = userUseCase.getUserProfileFromUsername(usernameFromArgs)
            .flatMap { userProfile ->
                Single.zip(userUseCase.getIsFollowingAndHoldingUserCoin(
                    userProfile.publicKey
                ),
                    userUseCase.getUserFollowersCount(usernameFromArgs),
                    userUseCase.getOwnUsersFollowed(),
                    { (userFollows, userHolds), userFollowers, ownUsersFollowed ->
                        followsUser.postValue(userFollows)
                        holdsUserCoin.postValue(userHolds)
                        ProfileLoadData(
                            userProfile,
                            userFollowers,
                            ownUsersFollowed,
                            preferencesWrapper.ownActivePublicKey
                        )
                    })
            }
            .subscribeOn(Schedulers.io())

        single.attachProgress()
            .observeOn(AndroidSchedulers.mainThread()
            )
            .subscribe({ (userProfile, userFollowers, ownUsersFollowed, currentUserPublicKey) ->
                ownPublicKey = currentUserPublicKey

                _userData.postValue(userProfile)
                _followerCountData.postValue(userFollowers)
                _isFollowedUser.postValue(
                    ownUsersFollowed.publicKeysUserFollows.contains(userProfile.publicKey)
                )
                // For example, when the stored active key equals the loaded profile's key, is_me
                // is true and the own-profile flag is posted as true.
                val isOwnProfile = userProfile.publicKey == currentUserPublicKey
                analyticsWrapper.fireEvent(
                    "viewed_profile",
                    mapOf("is_me" to isOwnProfile)
                )
                _isOwnUserProfile.postValue(isOwnProfile)
                _isReservedProfile.postValue(userProfile.isReserved)
                _isVerifiedProfile.postValue(userProfile.isVerified)

            }, {
                // Reached on any failure in the lookup or the zipped calls; none of the profile
                // LiveData is posted in that case.
                Timber.e(it)
                showSnackbar(R.string.general_error)
            })

    }


    /**
     * For example, with the current value false, true is posted at once and followUser receives
     * the previous value false; on error false is posted back.
     */
    fun onFollowClicked() {
        val initialFollowValue = isFollowedUserLiveData.value ?: false
        _isFollowedUser.postValue(!initialFollowValue)
        userLiveData.value?.publicKey?.let {
            userUseCase.followUser(it, initialFollowValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onComplete = {
                        Timber.d("Follow successful")
                    },
                    onError = {
                        // Reverse the local change we made optimistically
                        _isFollowedUser.postValue(initialFollowValue)
                        showSnackbar(R.string.general_error)
                        Timber.e(it, "Follow errored")
                    }
                )
        }
    }

    /**
     * Pairs the profile's username with the viewer's own key, so it depends on the load having
     * completed.
     */
    fun onBuyClicked() {
        _userData.value?.userName.safeLet(ownPublicKey) { userName, ownPublicKey ->
            navigateToBuyScreenEvent.postValue(Pair(userName, ownPublicKey))
        }
    }

    fun onChildFragmentPostClicked(post: Post) {
        navigateToPostEvent.postValue(post)
    }

    fun onChildFragmentToReplyToPostClicked(postId: String) {
        navigateToReplyToPostEvent.postValue(postId)
    }

    fun onChildFragmentCreatePostClicked() {
        // Fires with no payload, so observers get a null post id.
        createPostEvent.call()
    }

    fun onChildFragmentProfileClicked(hodlerName: String) {
        openHodlerProfileEvent.postValue(hodlerName)
    }

    fun onMessagesClicked() {
        // Uses the viewed profile's public key, not the viewer's, as the second value.
        userLiveData.value?.userName.safeLet(userLiveData.value?.publicKey) { userName, publicKey ->
            navigateToDmChat.postValue(Pair(userName, publicKey))
        }
    }

    fun onFRClicked(userName: String) {
        showFrDialog.postValue(userName)
    }

    fun onCoinChartClicked(userName: String) {
        navigateToProsperClout.postValue(userName)
    }

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros: 12.5f gives "12.5", 10f gives
     * "10", 3.14159f gives "3.14".
     */
    fun friendlyFounderReward(founderReward: Float) : String{
        val decimalFormat = DecimalFormat("#.##")
        return decimalFormat.format(founderReward)
    }

    fun onSeeMoreLessClicked() {
        seeMoreLessClicked.call()
    }


    /**
     * Destructured by position in the subscribe lambda, so reordering these properties would
     * silently mix up the values there.
     */
    data class ProfileLoadData(
        val userProfile: User, val userFollowers: Int,
        val ownUsersFollowed: UsersFollowed,
        val ownPublicKey: String
    )

}

/**
 * Data binding applies this adapter only where a layout sets both attributes on a TextView.
 */
@BindingAdapter("following", "holdingCoin")
fun TextView.bindFollowingAndHoldingUsersCoin(following: Boolean, holdingCoin: Boolean) {
    // Referenced by data binding layouts; intentionally does nothing
}
