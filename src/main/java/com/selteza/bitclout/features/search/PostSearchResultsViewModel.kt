/*
 * Backs a post search screen. performSearch deletes one filter's cached search rows, then builds a
 * Paging pager whose remote mediator fills the local database and whose paging source reads those
 * rows back, posting each PagingData to postSearchResults. Rows are keyed by a query identifier
 * built from feed type and filter, which ties the delete, the mediator and the paging source
 * together. The other methods turn result-list clicks into one-shot events for navigation,
 * sharing, reporting and snackbars, or run like and follow requests through the use cases.
 */
package com.selteza.bitclout.features.search

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava3.cachedIn
import androidx.paging.rxjava3.observable
import com.selteza.bitclout.R
import com.selteza.bitclout.api.CloutaVistaService
import com.selteza.bitclout.data.SearchFeedRemoteMediator
import com.selteza.bitclout.data.local.AppDatabase
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.SearchFilterType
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
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

@ExperimentalPagingApi
@HiltViewModel
class PostSearchResultsViewModel @Inject constructor(
  private val postsUseCase: PostsUseCase,
  private val userUseCase: UserUseCase,
  private val stringProvider: IStringProvider,
  private val preferencesWrapper: PreferencesWrapper,
  private val cloutaVistaService: CloutaVistaService,
  private val database: AppDatabase,
  savedStateHandle: SavedStateHandle
) : BaseViewModel() {
  private val _postSearchResults = MutableLiveData<PagingData<Post>>()
  val postSearchResults: LiveData<PagingData<Post>> = _postSearchResults
  /**
   * Each SingleLiveEvent field carries one UI action, such as a navigation target, a share URL or
   * a snackbar message, from this view model to the screen.
   */
  val goToProfileEvent = SingleLiveEvent<String>()
  val navigateToViewPostScreen = SingleLiveEvent<Post>()
  val navigateToReplyScreen = SingleLiveEvent<String>()
  val navigateToGallery = SingleLiveEvent<String>()
  val openReportMailToEvent = SingleLiveEvent<Uri>()
  val sharePostEvent = SingleLiveEvent<String>()
  /**
   * Carries a string resource ID, not text.
   */
  val showSnackbarEvent = SingleLiveEvent<Int>()
  /**
   * Pairs a string resource ID with its format arguments; the array type allows a null userName
   * from toggleFollowingUser.
   */
  val showSnackbarWithParamsEvent = SingleLiveEvent<Pair<Int, Array<out Any?>>>()
  /**
   * Reads the "feed_type" index from saved state and uses 0 when it is absent; an index beyond
   * FeedType.values() throws.
   */
  val feedType = FeedType.values()[savedStateHandle.get<Int>("feed_type") ?: 0]
  /**
   * Created on first use, so every paging source the factory builds shares one DAO instance.
   */
  private val postDao by lazy { database.postDao() }

  /**
   * andThen subscribes to the pager only after the delete completes, so the new pager does not
   * start loading while this filter's old rows are still in the table.
   */
  fun performSearch(query: String, filterType: SearchFilterType) {
    // Disposes the previous search subscription so an older pager cannot keep posting results over
    // the new ones; it also disposes anything else held in compositeDisposable.
    compositeDisposable.clear()
    // This filter's old search results are removed before the new pager starts loading
    val searchObservable = database.postDao()
      .deleteByQueryIdentifierCompletable(Post.searchQueryIdentifier(FeedType.SEARCH, filterType))
      .subscribeOn(Schedulers.io())
      .andThen(getPostSearchResults(FeedType.SEARCH, query, filterType))
      .cachedIn(viewModelScope)
      .compose(SchedulerUtils.ioToMain())

    // stopProgress runs on both success and error, so the progress indicator is hidden either way.
    compositeDisposable += searchObservable
      .subscribeBy(
        onNext = { pagingData ->
          _postSearchResults.postValue(pagingData)
          stopProgress()
        },
        onError = {
          Timber.e(it)
          stopProgress()
        }
      )
  }

  @ExperimentalPagingApi
  fun getPostSearchResults(
    feedType: FeedType,
    query: String,
    filterType: SearchFilterType
  ): Observable<PagingData<Post>> {
    // pagingSourceFactory is called again whenever the source is invalidated. The mediator writes
    // network pages under the same identifier the DAO query reads, so the list shows only database
    // rows.
    return Pager(
      config = PagingConfig(pageSize = 20, enablePlaceholders = false),
      remoteMediator = SearchFeedRemoteMediator(
        cloutaVistaService, database, feedType, preferencesWrapper, query, filterType
      ),
      pagingSourceFactory = {
        postDao.postsByQueryIdentifierIndexOrder(
          Post.searchQueryIdentifier(feedType, filterType)
        )
      }
    ).observable
  }

  fun onClickPost(post: Post) {
    navigateToViewPostScreen.postValue(post)
  }

  fun onClickReply(postId: String) {
    // An empty active user name means no profile is set, so a dialog is shown instead of the reply
    // screen.
    if (preferencesWrapper.activeUserName.isEmpty()) {
      showProfileRequiredDialog.call()
    } else {
      navigateToReplyScreen.postValue(postId)
    }
  }

  fun reportUserForReason(user: User, postId: String, reason: String) {
    val emailSubject = stringProvider.getString(R.string.report_email_subject)
    // The argument order must match the placeholders in report_email_body; a missing user name is
    // shown as "-".
    val emailBody = stringProvider.getString(
      R.string.report_email_body,
      user.userName ?: "-",
      reason,
      postId,
      user.publicKey
    )
    val emailMailTo = userUseCase.generateReportEmailLink(emailSubject, emailBody)
    openReportMailToEvent.postValue(emailMailTo)
  }

  fun blockUser(user: User) {
    userUseCase.blockUser(user)
  }

  fun onLikePostClicked(data: OnClickLikeCallbackObject, queryIdentifier: String) {
    // Only PostFeedLikeCallbackObject is handled; any other callback object does nothing.
    if (data is PostFeedLikeCallbackObject) {
      // Passes the current like count and the isUnlike flag to the use case; a failure shows
      // general_error.
      postsUseCase.likePost(
        data.post.id, queryIdentifier, data.post.likeNumber, data.isUnlike
      ).compose(SchedulerUtils.ioToMain<Void>())
        .subscribeBy(
          onError = {
            showSnackbarEvent.postValue(R.string.general_error)
            Timber.e(it, "Like failed")
          },
          onComplete = { Timber.d("Like succeeded") }
        )
    }
  }

  fun onSharePostClicked(postId: String) {
    sharePostEvent.postValue(postId.toPostUrl())
  }

  fun onClickImage(photoUrl: String) {
    navigateToGallery.postValue(photoUrl)
  }

  /**
   * isUnfollow chooses between follow and unfollow. userName is only used as the snackbar format
   * argument.
   */
  fun toggleFollowingUser(publicKey: String, userName: String?, isUnfollow: Boolean) {
    userUseCase.followUser(publicKey, isUnfollow)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = {
          if (it is HttpException && it.code() == 400) {
            // An HTTP 400 response shows the same unfollow_success message as a completed request.
            showSnackbarWithParamsEvent.postValue(
              Pair(R.string.unfollow_success, arrayOf(userName))
            )
          } else {
            Timber.d(it)
            // Any other error is logged and shown as a general error snackbar.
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

  fun clearExistingSearchResults() {
    // Removes the search rows of every filter; performSearch deletes only its own filter's rows.
    SearchFilterType.values().forEach {
      database.postDao().deleteByQueryIdentifier(Post.searchQueryIdentifier(FeedType.SEARCH, it))
    }
  }
}
