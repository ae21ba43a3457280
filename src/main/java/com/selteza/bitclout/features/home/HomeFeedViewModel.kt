/*
 * Backs a paged post feed screen. On creation it reads a feed type from saved state, subscribes to
 * that feed's paged posts and republishes each page through LiveData. Click handlers turn UI
 * actions into one-shot SingleLiveEvents for navigation, mail, sharing and snackbars. Like and
 * follow requests run as Rx calls whose failures surface as snackbar events. The feed type fixed
 * in init also chooses which analytics event fireFeedViewedEvent sends.
 */
package com.selteza.bitclout.features.home

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.rxjava3.cachedIn

import com.selteza.bitclout.R
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.remote.AnalyticsWrapper
import com.selteza.bitclout.data.usecases.PostsUseCase
import com.selteza.bitclout.data.usecases.UserUseCase
import com.selteza.bitclout.features.base.BaseViewModel
import com.selteza.bitclout.utilities.IStringProvider
import com.selteza.bitclout.utilities.SingleLiveEvent
import com.selteza.bitclout.utilities.extensions.toPostUrl
import com.selteza.bitclout.utilities.rx.scheduler.SchedulerUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

@ExperimentalPagingApi
@HiltViewModel
class HomeFeedViewModel @Inject constructor(
    private val postsUseCase: PostsUseCase,
    private val userUseCase: UserUseCase,
    private val stringProvider: IStringProvider,
    private val preferencesWrapper: PreferencesWrapper,
    private val analyticsWrapper: AnalyticsWrapper,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Writable backing field, set only by the init subscription; observers see the read-only
     * postPageLiveData.
     */
    private val _postPageLiveData = MutableLiveData<PagingData<Post>>()
    val postPageLiveData: LiveData<PagingData<Post>> = _postPageLiveData

    // Navigation
    val goToProfileEvent = SingleLiveEvent<String>()
    val navigateToViewPostScreen = SingleLiveEvent<Post>()
    val navigateToReplyScreen = SingleLiveEvent<String>()
    val navigateToGallery = SingleLiveEvent<String>()
    val openReportMailToEvent = SingleLiveEvent<Uri>()
    val sharePostEvent = SingleLiveEvent<String>()

    // Snack bars
    val showSnackbarEvent = SingleLiveEvent<Int>()
    /**
     * Carries a string resource id plus its format arguments, so the observer can build the
     * formatted message.
     */
    val showSnackbarWithParamsEvent = SingleLiveEvent<Pair<Int, Array<out Any?>>>()

    val feedType: FeedType

    init {
        // The saved "feed_type" integer is used as an ordinal into FeedType.values(). A missing
        // value gives 0, the first declared constant. A value outside the enum's range makes the
        // index fail while the ViewModel is being built.
        feedType = FeedType.values()[savedStateHandle.get<Int>("feed_type") ?: 0]
        // cachedIn(viewModelScope) shares the loaded pages with later collectors and ties their
        // lifetime to the ViewModel. The disposable is kept in compositeDisposable, which comes
        // from BaseViewModel.
        compositeDisposable.add(
            postsUseCase
                .getPosts(feedType)
                .cachedIn(viewModelScope)
                .compose(SchedulerUtils.ioToMain())
                .subscribeBy(
                    onNext = { pagingData ->
                        _postPageLiveData.postValue(pagingData)
                    },
                    onError = { Timber.e(it) }
                )
        )
    }

    // MARK: - Handle clicks

    fun onClickPost(post: Post) {
        navigateToViewPostScreen.postValue(post)
    }

    fun onClickReply(postId: String) {
        // An empty active user name counts as having no profile, so the profile-required dialog
        // appears instead of the reply screen.
        if (preferencesWrapper.activeUserName == "") {
            showProfileRequiredDialog.call()
        } else {
            navigateToReplyScreen.postValue(postId)
        }
    }

    fun onClickImage(photoUrl: String) {
        navigateToGallery.postValue(photoUrl)
    }

    // MARK: - Use cases

    fun reportUserForReason(user: User, postId: String, reason: String) {
        val subject = stringProvider.getString(R.string.report_email_subject)
        // The format arguments are user name, reason, post id and public key, in that order. A
        // null user name becomes "-".
        val body = stringProvider.getString(
            R.string.report_email_body,
            user.userName ?: "-",
            reason,
            postId,
            user.publicKey
        )
        // The subject and body built above are passed on, and the returned Uri is emitted for the
        // view to open.
        val uri = userUseCase.generateReportEmailLink(subject, body)
        openReportMailToEvent.postValue(uri)
    }

    fun blockUser(user: User) {
        userUseCase.blockUser(user)
    }

    /************
     * Like post
     ************/
    fun onLikePostClicked(data: OnClickLikeCallbackObject, queryIdentifier: String) {
        (data as? PostFeedLikeCallbackObject)?.let { callbackObject ->
            postsUseCase.likePost(
                callbackObject.post.id,
                queryIdentifier,
                callbackObject.post.likeNumber,
                callbackObject.isUnlike
            )
                .compose(SchedulerUtils.ioToMain<Void>())
                .subscribeBy(
                    onError = {
                        showSnackbarEvent.postValue(R.string.general_error)
                        Timber.e(it, "Like failed")
                    },
                    onComplete = {
                        Timber.d("Like succeeded")
                    }
                )
        }
    }

    fun onSharePostClicked(postId: String) {
        // Emits a full post URL derived from the id rather than the raw id.
        sharePostEvent.postValue(postId.toPostUrl())
    }

    fun fireFeedViewedEvent() {
        // GLOBAL, FOLLOWING and RECENT each map to their own event name. Any other feed type sends
        // nothing.
        when (feedType) {
            FeedType.GLOBAL ->
                analyticsWrapper.fireEvent("viewed_global_feed")
            FeedType.FOLLOWING ->
                analyticsWrapper.fireEvent("viewed_following_feed")
            FeedType.RECENT ->
                analyticsWrapper.fireEvent("viewed_recent_feed")
            else -> {}
        }
    }

    /**
     * Whether isUnfollow is true or false, completion emits the unfollow_success message with
     * userName as its argument, and userName may be null.
     */
    fun toggleFollowingUser(publicKey: String, userName: String?, isUnfollow: Boolean) {
        userUseCase
            .followUser(publicKey, isUnfollow)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    if (it is HttpException && it.code() == 400) {
                        // A 400 response is reported the same way as a successful unfollow
                        showSnackbarWithParamsEvent.postValue(
                            Pair(R.string.unfollow_success, arrayOf(userName))
                        )
                    } else {
                        // Any error other than HTTP 400 is logged at debug level and shown as the
                        // generic error snackbar.
                        Timber.d(it)
                        showSnackbarEvent.postValue(R.string.general_error)
                    }
                },
                onComplete = {
                    showSnackbarWithParamsEvent.postValue(
                        Pair(R.string.unfollow_success, arrayOf(userName))
                    )
                    Timber.d("Toggle unfollow from feed successful")
                }
            )
    }
}
