/*
 * Backs a user's profile post list: it reads the profile user from saved state, streams that
 * user's paged posts into LiveData, and turns user actions into one-shot events for the view. The
 * view observes the events to open a report email, share a post URL, show an error snackbar, open
 * the gallery, or learn whether the profile is its own.
 */
package com.selteza.bitclout.features.profile

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.rxjava3.cachedIn
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.usecases.PostsUseCase
import com.selteza.bitclout.data.usecases.UserUseCase
import com.selteza.bitclout.features.base.BaseViewModel
import com.selteza.bitclout.features.home.OnClickLikeCallbackObject
import com.selteza.bitclout.features.home.PostFeedLikeCallbackObject
import com.selteza.bitclout.utilities.IStringProvider
import com.selteza.bitclout.utilities.SingleLiveEvent
import com.selteza.bitclout.utilities.extensions.toPostUrl
import com.selteza.bitclout.utilities.rx.scheduler.SchedulerUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

@ExperimentalPagingApi
@HiltViewModel
class ProfilePostsViewModel @Inject constructor(
    private val postsUseCase: PostsUseCase,
    private val userUseCase: UserUseCase,
    private val stringProvider: IStringProvider,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Only this view model writes pages here; observers get the read-only pagedPostLiveData.
     */
    private val _pagedPostLiveData: MutableLiveData<PagingData<Post>> = MutableLiveData()
    val pagedPostLiveData: LiveData<PagingData<Post>> = _pagedPostLiveData

    val openReportMailToEvent = SingleLiveEvent<Uri>()
    val isOwnProfile = SingleLiveEvent<Boolean>()

    val sharePostEvent = SingleLiveEvent<String>()
    val showSnackbarEvent = SingleLiveEvent<Int>()
    val navigateToGallery = SingleLiveEvent<String>()

    init {
        // Taken from the navigation arguments under "parcelable_user" and passed on unchecked,
        // even when absent.
        val user = savedStateHandle.get<User>("parcelable_user")
        // cachedIn keeps loaded pages in viewModelScope, so a re-created view gets the same pages
        // without reloading them; errors are only logged and the last posted page stays.
        compositeDisposable.add(
            postsUseCase.getUserProfilePosts(user)
                .cachedIn(viewModelScope)
                .compose(SchedulerUtils.ioToMain())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { _pagedPostLiveData.postValue(it) },
                )
        )
    }

    /**
     * Builds the email body from the name, reason, post id and public key in that order, with "-"
     * for a missing name, then posts the mailto Uri for the view to open.
     */
    fun reportUserForReason(user: User, postId: String, reason: String) {
        val subject = stringProvider.getString(R.string.report_email_subject)
        val userName = user.userName ?: "-"
        val body =
            stringProvider.getString(
                R.string.report_email_body,
                userName,
                reason,
                postId,
                user.publicKey
            )

        val uri = userUseCase.generateReportEmailLink(subject, body)
        openReportMailToEvent.postValue(uri)
    }

    fun blockUser(user: User) {
        userUseCase.blockUser(user)
    }

    /**
     * Only PostFeedLikeCallbackObject is handled; the current like count and isUnlike are passed
     * so the use case can adjust the count.
     */
    fun onLikePostClicked(data: OnClickLikeCallbackObject, queryIdentifier: String) {
        (data as? PostFeedLikeCallbackObject)?.let {
            postsUseCase.likePost(
                it.post.id,
                queryIdentifier,
                it.post.likeNumber,
                it.isUnlike
            )
                .compose(SchedulerUtils.ioToMain<Void>())
                .subscribeBy(
                    onError = {
                        showSnackbarEvent.postValue(R.string.general_error)
                        Timber.e(it, "Like failed")
                    },
                    onComplete = { Timber.d("Like succeeded") }
                )
        }
    }

    /**
     * Emits true only when the given user's public key equals the signed-in key.
     */
    fun checkIfOwnProfile(user: User?) {
        userUseCase.getOwnPublicKey()
            .subscribeOn(Schedulers.io())
            .subscribe {
                isOwnProfile.postValue(user?.publicKey == it)
            }
    }

    /**
     * Shares a full post URL built from the id, not the raw id.
     */
    fun onSharePostClicked(postId: String) = sharePostEvent.postValue(postId.toPostUrl())

    fun onClickImage(photoUrl: String) = navigateToGallery.postValue(photoUrl)
}
