/*
 * Connects notification screens to local storage, the BitClout API and Pusher Beams push delivery.
 * Paged notification streams read only from the database, and a remote mediator fills the database
 * from the API as pages are needed. Like and diamond actions first write the changed post into the
 * stored notification, then build, sign and submit a transaction, and write the original post back
 * if any step fails. Push delivery is tied to one user device id by clearing Beams state and
 * logging in with a token fetched from a configurable endpoint, and stopListening clears and stops
 * it.
 */
package com.selteza.bitclout.data.usecases

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava3.observable

import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.dto.NotificationType
import com.selteza.bitclout.data.local.AppDatabase
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.local.dao.NotificationDao
import com.selteza.bitclout.data.models.BitcloutNotification
import com.selteza.bitclout.data.models.NotificationPostUpdate
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.submitTransaction
import com.selteza.bitclout.data.models.submitTransactionForResponse
import com.selteza.bitclout.data.remote.AnalyticsWrapper
import com.selteza.bitclout.data.requests.BitcloutCreateLikeRequest
import com.selteza.bitclout.data.requests.BitcloutSendDiamondsRequest
import com.selteza.bitclout.data.responses.BitcloutSubmitTransactionResponse
import com.selteza.bitclout.data.services.TransactionSignerWrapper
import com.pusher.pushnotifications.BeamsCallback
import com.pusher.pushnotifications.PushNotifications
import com.pusher.pushnotifications.PusherCallbackError
import com.pusher.pushnotifications.auth.AuthData
import com.pusher.pushnotifications.auth.AuthDataGetter
import com.pusher.pushnotifications.auth.BeamsTokenProvider

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

import com.selteza.bitclout.data.NotificationsRemoteMediator

class NotificationsUseCase @Inject constructor(
    private val bitcloutService: BitcloutService,
    private val preferencesWrapper: PreferencesWrapper,
    private val transactionSignerWrapper: TransactionSignerWrapper,
    private val database: AppDatabase,
    private val analyticsWrapper: AnalyticsWrapper
) {

    /**
     * Created on first use so the database is not touched until a notification query or update
     * runs.
     */
    private val notificationDao: NotificationDao by lazy { database.notificationDao() }
    /**
     * Read once on first access and kept for the life of this instance, so the like path uses the
     * key active at that moment, while the diamond path reads the preference on every call.
     */
    private val ownPublicKey: String by lazy { preferencesWrapper.ownActivePublicKey }

    /**
     * Each call builds a new Pager and mediator with a page size of 100 and no placeholders, so
     * every collector gets its own paging pipeline backed by the same table.
     */
    @ExperimentalPagingApi
    fun observeAllPagedNotifications(): Observable<PagingData<BitcloutNotification>>
        = Pager(
            config = PagingConfig(pageSize = NOTIFICATIONS_PAGE_SIZE, enablePlaceholders = false),
            remoteMediator = NotificationsRemoteMediator(
                bitcloutService,
                preferencesWrapper,
                NOTIFICATIONS_PAGE_SIZE,
                database
            ),
            pagingSourceFactory = { notificationDao.getAllPagedNotifications() }
        ).observable

    /**
     * Uses the same mediator as the unfiltered stream, so remote loading ignores the filters and
     * only the local query narrows rows to the given types.
     */
    @ExperimentalPagingApi
    fun observeFilteredPagedNotifications(filters: List<NotificationType>): Observable<PagingData<BitcloutNotification>>
        = Pager(
            config = PagingConfig(pageSize = NOTIFICATIONS_PAGE_SIZE, enablePlaceholders = false),
            remoteMediator = NotificationsRemoteMediator(
                bitcloutService,
                preferencesWrapper,
                NOTIFICATIONS_PAGE_SIZE,
                database
            ),
            pagingSourceFactory = { notificationDao.getFilteredPagedNotifications(filters = filters) }
        ).observable

    /**
     * Optimistic update: the stored notification shows the new like state before the network call,
     * and the row is put back if creating, signing or submitting the like fails.
     */
    fun likeNotificationPost(
        notificationIndex: Int,
        post: Post,
        isUnlike: Boolean = false,
    ): Completable {
        // A post with 10 likes becomes 11 on a like and 9 on an unlike, with hasLiked set to the
        // opposite of isUnlike.
        val newLikeNumber = if (isUnlike) post.likeNumber - 1 else post.likeNumber + 1
        val likeStatusUpdatedPost = post.copy(
            likeNumber = newLikeNumber,
            hasLiked = !isUnlike
        )
        // Fired before any work runs, so the event is recorded even when the like later fails.
        analyticsWrapper.fireEvent("liked_post", mapOf("is_unlike" to isUnlike))
        // andThen delays the network request until the local write completes, and only the request
        // is moved to the io scheduler.
        return notificationDao
            .updateNotificationPostLike(
                NotificationPostUpdate(notificationIndex, likeStatusUpdatedPost)
            )
            .andThen(
                bitcloutService
                    .createLike(
                        BitcloutCreateLikeRequest(
                            ReaderPublicKeyBase58Check = ownPublicKey,
                            LikedPostHashHex = post.id,
                            IsUnlike = isUnlike
                        )
                    ).subscribeOn(Schedulers.io())
            )
            .submitTransaction(
                transactionSignerWrapper = transactionSignerWrapper,
                bitcloutService = bitcloutService,
                preferencesWrapper = preferencesWrapper
            )
            .onErrorResumeNext { e ->
                Timber.d("Like errored, undoing change in db")
                // Any error in the chain, including a failed first local write, restores the
                // unchanged post and then re-emits the original error to the caller.
                return@onErrorResumeNext notificationDao
                    .updateNotificationPostLike(
                        NotificationPostUpdate(notificationIndex, post)
                    )
                    .andThen(Completable.error(e))
            }
    }

    /**
     * Same optimistic pattern as the like flow, but it emits the submit response.
     */
    fun sendDiamondsFromNotificationPost(
        notificationIndex: Int,
        post: Post,
        newDiamondLevelBestowed: Int
    ): Single<BitcloutSubmitTransactionResponse> {
        //add user diamonds directly to the post and set locally as diamond'd
        //the diamond count moves by the difference between the new and the previous level
        val currentUserDiamondsNumber =
            post.diamondNumber + (newDiamondLevelBestowed - post.diamondLevelBestowed)
        // With 5 diamonds, a previous level of 2 and a new level of 3, the post shows 6 diamonds
        // at level 3.
        val diamondAppliedPost = post.copy(
            diamondNumber = currentUserDiamondsNumber,
            diamondLevelBestowed = newDiamondLevelBestowed
        )
        analyticsWrapper.fireEvent("gifted_diamond", hashMapOf("level" to newDiamondLevelBestowed))
        // subscribeOn sits after andThen here, so both the local write and the request are
        // subscribed on the io scheduler.
        return notificationDao
            .updateNotificationPostDiamonds(
                NotificationPostUpdate(notificationIndex, diamondAppliedPost)
            ).andThen(
                bitcloutService
                    .sendDiamonds(
                        BitcloutSendDiamondsRequest(
                            SenderPublicKeyBase58Check = preferencesWrapper.ownActivePublicKey,
                            ReceiverPublicKeyBase58Check = post.sender.publicKey,
                            DiamondPostHashHex = post.id,
                            DiamondLevel = newDiamondLevelBestowed
                        )
                    )
            ).subscribeOn(Schedulers.io())
            .submitTransactionForResponse(
                transactionSignerWrapper = transactionSignerWrapper,
                bitcloutService = bitcloutService,
                preferencesWrapper = preferencesWrapper
            ).onErrorResumeNext { e ->
                Timber.d("Sending diamonds errored, undoing change in db")
                //rollback the changes in the database if the request fails
                notificationDao
                    .updateNotificationPostDiamonds(
                        NotificationPostUpdate(notificationIndex, post)
                    ).andThen(Single.error(e))
            }
    }

    //this initializes the notifications service for the given user device id
    fun startListeningForUserDeviceId(userDeviceId: String) {
        // Clears any earlier Beams user and device state before binding the new id.
        PushNotifications.clearAllState()
        // The callbacks only log, so a failed Beams login is not reported to the caller.
        PushNotifications.setUserId(userDeviceId, tokenProvider(userDeviceId),
            object : BeamsCallback<Void, PusherCallbackError> {
                override fun onSuccess(vararg values: Void) {
                    Timber.d("Beams login success: $userDeviceId")
                }

                override fun onFailure(error: PusherCallbackError) {
                    Timber.d("Could not login to Beams: ${error.message}")
                }
            })
    }

    /**
     * Clears the Beams state before stopping, so a later start begins with no bound user.
     */
    fun stopListening() {
        PushNotifications.clearAllState()
        PushNotifications.stop()
    }

    /**
     * Beams calls getAuthData when it needs a token and sends the device id as a query parameter
     * with no extra headers.
     */
    private fun tokenProvider(userDeviceId: String) = BeamsTokenProvider(
        authURL = beamsTokenEndpoint(),
        authDataGetter = object: AuthDataGetter {
            override fun getAuthData(): AuthData {
                val headers = HashMap<String, String>()
                val queryParams = HashMap<String, String>()
                queryParams["userDeviceId"] = userDeviceId
                return AuthData(
                    headers = headers,
                    queryParams = queryParams
                )
            }
        }
    )

    companion object {
        const val PUSHER_INSTANCE_ID = "YOUR_PUSHER_INSTANCE_ID"
        // Looked up each time a token provider is built, so a system property set at runtime
        // replaces the default endpoint for later logins.
        private fun beamsTokenEndpoint(): String =
            System.getProperty("bitclout.pushtokens.url", "https://push-tokens.example/notificationTokens")
        // Used both as the Pager page size and as the size the mediator requests from the API.
        const val NOTIFICATIONS_PAGE_SIZE = 100
    }

}
