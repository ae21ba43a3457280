/*
 * Turns the paged notification stream from NotificationsUseCase into a paged list of display
 * entities for the notifications screen, and passes the screen's clicks on as events. On creation,
 * and again whenever a filter is picked, observeNotifications maps the chosen NotificationFilter
 * to a list of NotificationTypes and subscribes to the matching paged source. It converts each
 * BitcloutNotification with createNotificationEntity and posts the result to
 * pagedNotificationsLiveData. The selected filter is held in selectedFilter and also saved in
 * PreferencesWrapper, so a new instance starts on the same filter. The other methods either start
 * a single Rx call (own profile, like, avatar) or post a value to a SingleLiveEvent field for the
 * screen to act on.
 */
package com.selteza.bitclout.features.notifications

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import androidx.paging.rxjava3.cachedIn
import com.selteza.bitclout.R
import com.selteza.bitclout.data.dto.NotificationType
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.BitcloutNotification
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.remote.AnalyticsWrapper
import com.selteza.bitclout.data.usecases.CurrencyUseCase.Companion.BitCloutNanosInABitclout
import com.selteza.bitclout.data.usecases.NotificationsUseCase
import com.selteza.bitclout.data.usecases.PostsUseCase
import com.selteza.bitclout.data.usecases.UserUseCase
import com.selteza.bitclout.features.base.BaseViewModel
import com.selteza.bitclout.features.home.NotificationFeedLikeCallbackObject
import com.selteza.bitclout.features.home.OnClickLikeCallbackObject
import com.selteza.bitclout.utilities.IStringProvider
import com.selteza.bitclout.utilities.SingleLiveEvent
import com.selteza.bitclout.utilities.extensions.safeLet
import com.selteza.bitclout.utilities.extensions.toPostUrl
import com.selteza.bitclout.utilities.rx.scheduler.SchedulerUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * ViewModel for the notifications screen, built by Hilt; the paging types it uses need the
 * ExperimentalPagingApi opt-in.
 */
@ExperimentalPagingApi
@HiltViewModel
class NotificationsViewModel
/**
 * analyticsWrapper is a plain parameter rather than a property, because it is only used once, in
 * init.
 */
@Inject
constructor(
    private val notificationsUseCase: NotificationsUseCase,
    private val stringProvider: IStringProvider,
    val postsUseCase: PostsUseCase,
    val userUseCase: UserUseCase,
    analyticsWrapper: AnalyticsWrapper,
    private val preferencesWrapper: PreferencesWrapper
) : BaseViewModel() {

    // Written only from observeNotifications; each new subscription replaces the whole PagingData
    // held here rather than appending to it.
    private val _pagedNotificationsLiveData =
        MutableLiveData<PagingData<NotificationEntity>>()
    val pagedNotificationsLiveData: LiveData<PagingData<NotificationEntity>> =
        _pagedNotificationsLiveData
    val goToProfileEvent = SingleLiveEvent<String>()
    val navigateToPostEvent = SingleLiveEvent<String>()
    val navigateToReplyToPostEvent = SingleLiveEvent<String>()
    val navigateToGallery = SingleLiveEvent<String>()
    val openReportMailToEvent = SingleLiveEvent<Uri>()
    val sharePostEvent = SingleLiveEvent<String>()
    // Seeded from preferences, so the chip shown as selected matches the feed that init subscribes
    // to.
    private val _selectedFilter =
        MutableLiveData(preferencesWrapper.selectedNotificationsFilter)
    val selectedFilter: LiveData<NotificationFilter> = _selectedFilter
    // Fired after a filter change, so the list does not keep the scroll position it had under the
    // old filter.
    val scrollToTop = SingleLiveEvent<Unit>()

    init {
        // Fired once per ViewModel instance, not on every return to the screen.
        analyticsWrapper.fireEvent("viewed_notification_screen")
        // Starts on the stored filter, the same one selectedFilter shows.
        observeNotifications(preferencesWrapper.selectedNotificationsFilter)
    }

    @ExperimentalPagingApi
    private fun observeNotifications(filter: NotificationFilter = NotificationFilter.ALL) {
        val notificationsObservable: Observable<PagingData<BitcloutNotification>>
        // An empty list stands for "no filtering"; for example, COINS gives three types and is
        // served by the filtered query, while ALL falls through to the unfiltered query below.
        val notificationTypes = when (filter) {
            NotificationFilter.ALL -> listOf<NotificationType>()
            NotificationFilter.COINS -> listOf(
                NotificationType.SENT_BITCLOUT,
                NotificationType.SENT_CREATOR_COIN,
                NotificationType.BUY
            )
            NotificationFilter.NFT -> listOf(
                NotificationType.NFT_BID_PLACED,
                NotificationType.NFT_BID_CANCELLED,
                NotificationType.NFT_BID_ACCEPTED
            )
            NotificationFilter.LIKES -> listOf(NotificationType.LIKE)
            NotificationFilter.COMMENTS -> listOf(
                NotificationType.MENTION,
                NotificationType.COMMENT
            )
            NotificationFilter.FOLLOWERS -> listOf(NotificationType.FOLLOW)
            NotificationFilter.DIAMONDS -> listOf(NotificationType.SENT_DIAMONDS)
        }
        if (notificationTypes.isEmpty()) {
            notificationsObservable = notificationsUseCase.observeAllPagedNotifications()
        } else {
            notificationsObservable =
                notificationsUseCase.observeFilteredPagedNotifications(notificationTypes)
        }
        // Disposes the previous feed subscription before the new one is added, so only one source
        // posts to _pagedNotificationsLiveData after a filter change; clear() also disposes
        // anything else held in compositeDisposable.
        compositeDisposable.clear()
        // cachedIn keeps the loaded pages within viewModelScope, so the PagingData can be
        // collected again without starting a new load.
        val notificationsDisposable = notificationsObservable.cachedIn(viewModelScope)
            .map { pagingDataBitcloutNotification ->
                // Unsupported notifications map to Unit and are filtered out afterwards
                return@map pagingDataBitcloutNotification.map { notification ->
                    return@map createNotificationEntity(notification) ?: Unit
                }
                    .filter { notificationEntity ->
                        return@filter notificationEntity is NotificationEntity
                    }
            }
            .compose(SchedulerUtils.ioToMain()).subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = { pagingDataNotificationEntity ->
                    @Suppress("UNCHECKED_CAST")
                    _pagedNotificationsLiveData.postValue(pagingDataNotificationEntity as PagingData<NotificationEntity>)
                }
            )
        compositeDisposable.add(notificationsDisposable)
    }

    // Converts one notification into the entity type for its row, or returns null when the data
    // that row needs is missing; the caller turns null into Unit, which the feed filter then
    // drops. Some branches leave the function with return and others yield the value of the when,
    // but both give the same result.
    internal fun createNotificationEntity(notification: BitcloutNotification): NotificationEntity? {
        return when (notification.notificationType) {
            NotificationType.LIKE ->
                safeLet(notification.relatedUser, notification.affectedPost) { relatedUser, post ->
                    val postText: String = when {
                        post.body.isNotEmpty() -> post.body
                        !post.imageUrl.isNullOrBlank() -> "your image post"
                        !post.postExtraData?.embedVideoUrl.isNullOrBlank() -> "your video post"
                        else -> "your post"
                    }
                    NotificationLikeEntity(
                        relatedUser,
                        post,
                        true,
                        notification.index,
                        postText
                    )
                }
            // Needs only the related user; when that user is null, the let yields null and the
            // notification is dropped.
            NotificationType.SENT_BITCLOUT -> {
                return notification.relatedUser?.let {
                    NotificationSentBitCloutEntity(
                        it,
                        notification.index
                    )
                }
            }
            // Needs both the related user and the creator-coin transfer metadata.
            NotificationType.SENT_CREATOR_COIN ->
                safeLet(
                    notification.relatedUser,
                    notification.metaData.creatorCoinTransferMetadata,
                    { relatedUser, coinTransferMetadata ->
                        NotificationSentCreatorCoinEntity(
                            relatedUser,
                            coinTransferMetadata.creatorUsername,
                            coinTransferMetadata.coinTransferNanos.toDouble() / 1_000_000_000,
                            notification.index
                        )
                    }
                )
            // Also needs diamondLevel, which is read from the creator-coin transfer metadata, so a
            // missing metadata object drops the notification.
            NotificationType.SENT_DIAMONDS -> {
                return safeLet(
                    notification.relatedUser,
                    notification.metaData.creatorCoinTransferMetadata?.diamondLevel
                ) { relatedUser, diamondLevel ->
                    NotificationSentDiamondsEntity(
                        relatedUser,
                        diamondLevel,
                        notification.index
                    )
                }
            }
            // The only typed branch that always builds an entity, even without a related user. In
            // that case the first argument is false, the name is "Anonymous" and the avatar is
            // empty.
            NotificationType.BUY -> {
                val usdConverter = preferencesWrapper.bitcloutNanosToUSDConverter()
                // When the transaction metadata is missing, 0 nanos are converted, so the row
                // shows a zero USD amount instead of being dropped.
                val convertedUsd =
                    usdConverter(
                        notification.metaData.creatorCoinTxMetadata?.bitcloutToSellNanos
                            ?: 0L
                    )
                // The active user's name is passed in as well, so the row can refer to the coin
                // that was bought.
                return NotificationBoughtYourCoinEntity(
                    notification.relatedUser != null,
                    notification.relatedUser?.userName ?: "Anonymous",
                    notification.relatedUser?.avatarUrl ?: "",
                    convertedUsd,
                    preferencesWrapper.activeUserName,
                    notification.index
                )
            }
            // With a null related user, the let yields null and the row is dropped. A user with a
            // null name still gets a row, shown as "name".
            NotificationType.FOLLOW ->
                notification.relatedUser?.let { relatedUser ->
                    return NotificationFollowedYouEntity(
                        relatedUser.userName ?: "name",
                        relatedUser.avatarUrl ?: "",
                        true,
                        relatedUser.isVerified,
                        notification.index
                    )
                }
            // A comment needs both the reply and the post it replies to; the false flag marks it
            // as a comment rather than a mention.
            NotificationType.COMMENT ->
                safeLet(notification.affectedPost, notification.affectedPostParent) { affectedPost, affectedPostParent ->
                    NotificationPostEntity(
                        affectedPost,
                        affectedPostParent,
                        false,
                        notification.index
                    )
                }
            // Unlike COMMENT, a mention needs only the post; the parent may be null and is passed
            // through as it is.
            NotificationType.MENTION ->
                notification.affectedPost?.let { affectedPost ->
                    return NotificationPostEntity(
                        affectedPost,
                        notification.affectedPostParent,
                        true,
                        notification.index
                    )
                }
            // The bid is shown twice: in coins, as a Float from nanos divided by
            // BitCloutNanosInABitclout, and in USD through the converter from preferences.
            NotificationType.NFT_BID_PLACED ->
                safeLet(notification.relatedUser, notification.metaData.nftMetadata) { user, nftMetadata ->
                    NotificationNFTBidPlacedEntity(
                        userName = user.userName ?: "",
                        userAvatarUrl = user.avatarUrl ?: "",
                        bidAmountClout = nftMetadata.bidAmountNanos.toFloat() / BitCloutNanosInABitclout,
                        bidAmountUsd = preferencesWrapper.bitcloutNanosToUSDConverter()
                            .invoke(nftMetadata.bidAmountNanos),
                        nftSerialNumber = nftMetadata.nftSerialNumber,
                        index = notification.index,
                        postHashHex = nftMetadata.nftPostHashHex
                    )
                }
            // Carries no amount, so only the user, the serial number and the post hash are kept.
            NotificationType.NFT_BID_CANCELLED ->
                safeLet(notification.relatedUser, notification.metaData.nftMetadata) { user, nftMetadata ->
                    NotificationNFTBidCancelledEntity(
                        user.userName ?: "",
                        user.avatarUrl ?: "",
                        nftMetadata.nftSerialNumber,
                        notification.index,
                        nftMetadata.nftPostHashHex
                    )
                }
            // Built like NFT_BID_PLACED, but reads the accepted amount, serial number and post
            // hash from the separate nftBidAcceptedMetadata.
            NotificationType.NFT_BID_ACCEPTED ->
                safeLet(notification.relatedUser, notification.metaData.nftBidAcceptedMetadata) { user, metadata ->
                    NotificationNFTBidAcceptedEntity(
                        userName = user.userName ?: "",
                        userAvatarUrl = user.avatarUrl ?: "",
                        bidAmountClout = metadata.acceptedBidAmountNanos.toFloat() / BitCloutNanosInABitclout,
                        bidAmountUsd = preferencesWrapper.bitcloutNanosToUSDConverter()
                            .invoke(metadata.acceptedBidAmountNanos),
                        nftSerialNumber = metadata.acceptedNftSerialNumber,
                        index = notification.index,
                        postHashHex = metadata.AcceptedNftPostHashHex
                    )
                }
            // UNKNOWN always yields null, so such notifications never reach the list.
            NotificationType.UNKNOWN -> null
        }
    }

    // Navigates to the user's own profile when a user name exists; otherwise asks the user to
    // create one.
    fun navigateToOwnProfile() {
        userUseCase.getOwnUserName()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // An empty user name is treated as having no profile, the same as a failed
                    // lookup in the error handler below.
                    if (it == "") {
                        showProfileRequiredDialog.call()
                    } else {
                        // showProfileRequiredDialog and navigateToUserProfile are used here but
                        // not declared in this class.
                        navigateToUserProfile.postValue(it)
                    }
                },
                {
                    showProfileRequiredDialog.call()
                }
            )
    }

    fun onPostAvatarClicked(userName: String) {
        goToProfileEvent.postValue(userName)
    }

    fun onClickPost(postId: String) {
        navigateToPostEvent.postValue(postId)
    }

    fun blockUser(user: User) {
        userUseCase.blockUser(user)
    }

    fun onClickReply(postId: String) {
        navigateToReplyToPostEvent.postValue(postId)
    }

    fun onClickNotificationAvatar(userName: String) {
        goToProfileEvent.postValue(userName)
    }

    // Only likes that come from the notification feed are handled, because the use case needs the
    // notification index. Any other OnClickLikeCallbackObject is ignored without an error.
    fun onLikePostClicked(data: OnClickLikeCallbackObject) {
        if (data is NotificationFeedLikeCallbackObject) {
            // isUnlike chooses between liking and unliking. A failure shows the general error
            // snackbar and is logged; success is only logged.
            notificationsUseCase.likeNotificationPost(
                data.notificationIndex,
                data.post, data.isUnlike
            )
                .compose(SchedulerUtils.ioToMain<Void>())
                .subscribeBy(
                    onError = { showSnackbar(R.string.general_error); Timber.e(it, "Like failed") },
                    onComplete = { Timber.d("Like succeeded") }
                )
        }
    }

    fun reportUserForReason(user: User, postId: String, reason: String) {
        val subject = stringProvider.getString(R.string.report_email_subject)
        // The body template is filled in this order: user name (or "-" when null), reason, post
        // id, public key.
        val body = stringProvider.getString(
            R.string.report_email_body,
            user.userName ?: "-", reason, postId, user.publicKey
        )
        // The resulting mailto Uri is handed to the screen, which opens the mail app with it.
        val reportEmailUri = userUseCase.generateReportEmailLink(subject, body)
        openReportMailToEvent.postValue(reportEmailUri)
    }

    // The filter is posted and saved, the feed is resubscribed with it, and the list is asked to
    // scroll to the top so the new results start from the first item.
    fun onFilterSelected(clickedFilter: NotificationFilter) {
        // postValue updates selectedFilter asynchronously, while the preference write and the
        // resubscription below run right away with clickedFilter.
        _selectedFilter.postValue(clickedFilter)
        preferencesWrapper.saveSelectedNotificationsFilter(clickedFilter)
        observeNotifications(clickedFilter)
        scrollToTop.call()
    }

    // The avatar URL is posted to ownAvatarUrl, a field that is used here but not declared in this
    // class.
    fun getOwnUserAvatar() {
        userUseCase.getOwnUserAvatar()
            .compose(SchedulerUtils.ioToMain())
            .subscribeBy(
                onSuccess = { ownAvatarUrl.postValue(it) }
            )
    }

    fun onSharePostClicked(postId: String) {
        // The screen receives a full post URL built by toPostUrl, not the raw post id.
        sharePostEvent.postValue(postId.toPostUrl())
    }

    // The tapped photo's URL is passed on as it is, so the gallery can open that image.
    fun onClickImage(photoUrl: String) {
        navigateToGallery.postValue(photoUrl)
    }
}
