/*
 * Backs the post screen and turns taps into one-shot SingleLiveEvent values that the fragment
 * observes for navigation, sharing, gallery and report mail. The post id comes from
 * SavedStateHandle. Construction fires an analytics event and starts loading the signed-in user's
 * avatar into avatarUrl. Likes and blocking go straight to the use cases, and a failed like
 * surfaces as a snackbar. Replying is gated on an active user name.
 */
package com.selteza.bitclout.features.post

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.rxjava3.cachedIn
import com.selteza.bitclout.R
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.remote.AnalyticsWrapper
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
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

@HiltViewModel
class ViewPostViewModel @Inject constructor(
  private val userUseCase: UserUseCase,
  private val postsUseCase: PostsUseCase,
  private val savedStateHandle: SavedStateHandle,
  private val preferencesWrapper: PreferencesWrapper,
  private val analyticsWrapper: AnalyticsWrapper,
  private val stringProvider: IStringProvider
) : BaseViewModel() {

  /**
   * Read once from the navigation arguments. It becomes an empty string when missing, which
   * onClickPost then compares against.
   */
  val postId: String = savedStateHandle.get<String>("postId") ?: ""
  val avatarUrl = MutableLiveData<String>()
  val navigateToReplyScreen = SingleLiveEvent<Unit>()
  val goToProfileEvent = SingleLiveEvent<String>()
  val navigateToPostEvent = SingleLiveEvent<Post>()
  val navigateToReplyToPostEvent = SingleLiveEvent<String>()
  val openReportMailToEvent = SingleLiveEvent<Uri>()
  val sharePostEvent = SingleLiveEvent<String>()
  val navigateToGallery = SingleLiveEvent<String>()

  init {
    analyticsWrapper.fireEvent("viewed_post")

    // The avatar is delivered on the main thread by ioToMain. postValue would also accept it from
    // any thread.
    userUseCase.getOwnUserAvatar()
        .compose(SchedulerUtils.ioToMain())
        .subscribeBy { avatarUrl.postValue(it) }
  }

  /**
   * cachedIn ties the paging cache to viewModelScope, so collectors of this stream reuse loaded
   * pages until the ViewModel is cleared. Each call builds a new stream.
   */
  @ExperimentalPagingApi
  fun getPost(postId: String): Observable<PagingData<Post>> =
      postsUseCase.getSinglePostWithComments(postId).cachedIn(viewModelScope)

  fun onReplyClick() {
    // An empty activeUserName means no profile is active. In that case the dialog from
    // BaseViewModel is shown instead of opening the reply screen.
    if (preferencesWrapper.activeUserName == "") {
      showProfileRequiredDialog.call()
    } else {
      navigateToReplyScreen.call()
    }
  }

  fun onPostAvatarClicked(userName: String) {
    goToProfileEvent.postValue(userName)
  }

  fun onClickPost(post: Post) {
    // Tapping the post already on screen is ignored. Only other posts, such as comments, trigger
    // navigation.
    if (post.id == this.postId) {
      // Do nothing, as we are looking at that post right now
      return
    }
    navigateToPostEvent.postValue(post)
  }

  fun blockUser(user: User) {
    userUseCase.blockUser(user)
  }

  fun onClickReply(postId: String) {
    navigateToReplyToPostEvent.postValue(postId)
  }

  fun onLikePostClicked(data: OnClickLikeCallbackObject, queryIdentifier: String) {
    // Only PostFeedLikeCallbackObject is acted on, and any other callback type is silently
    // ignored. The current likeNumber and the isUnlike flag are passed so the use case knows the
    // starting count and direction.
    if (data is PostFeedLikeCallbackObject) {
      postsUseCase
          .likePost(data.post.id, queryIdentifier, data.post.likeNumber, data.isUnlike)
          .compose(SchedulerUtils.ioToMain<Void>())
          .subscribeBy(
              onError = {
                showSnackbar(R.string.general_error)
                Timber.e(it, "Like failed")
              },
              onComplete = {
                Timber.d("Like succeeded")
              }
          )
    }
  }

  fun onClickImage(photoUrl: String) {
    navigateToGallery.postValue(photoUrl)
  }

  /**
   * Fills the report body template with, in order, the user name (or "-" when null), the reason,
   * the post id and the public key.
   */
  fun reportUserForReason(user: User, postId: String, reason: String) {
    val emailSubject = stringProvider.getString(R.string.report_email_subject)
    val emailBodyTemplate = stringProvider.getString(
        R.string.report_email_body,
        user.userName ?: "-",
        reason,
        postId,
        user.publicKey
    )

    // The resulting Uri is emitted as an event, leaving the fragment to open it.
    val reportLink = userUseCase.generateReportEmailLink(emailSubject, emailBodyTemplate)

    openReportMailToEvent.postValue(reportLink)
  }

  fun onSharePostClicked(postId: String) {
    // Converts the raw id into a post URL string before emitting it for the share sheet.
    sharePostEvent.postValue(postId.toPostUrl())
  }
}
