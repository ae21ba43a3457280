/*
 * Loads pages of notifications for the active public key from the remote service and stores them
 * in the local database, where a Paging source reads them. loadSingle picks a start index from the
 * load type and the last loaded item, then fetches a page. It fetches, in parallel, each distinct
 * parent post that the page's submit-post notifications point to, builds notifications from the
 * page's posts, its profiles and those parents, and writes them in one transaction. previousIndex
 * carries state between calls: a refresh resets it, and appending stops when the same last item
 * comes back twice.
 */
package com.selteza.bitclout.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxRemoteMediator

import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.dto.BitcloutNotificationDTO
import com.selteza.bitclout.data.local.AppDatabase
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.BitcloutNotification
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.requests.BitcloutNotificationsStatelessRequest
import com.selteza.bitclout.data.requests.BitcloutSinglePostRequest
import com.selteza.bitclout.data.responses.BitcloutGetNotificationsStatelessResponse
import com.selteza.bitclout.data.responses.BitcloutSinglePostResponse

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException

import retrofit2.HttpException

/**
 * Remote mediator over Int keys that fills the notification table consumed by paging.
 */
@ExperimentalPagingApi
class NotificationsRemoteMediator(
    private val service: BitcloutService,
    private val preferencesWrapper: PreferencesWrapper,
    private val notificationsPagingSize: Int,
    private val database: AppDatabase,
) : RxRemoteMediator<Int, BitcloutNotification>() {

    /**
     * Created on first use, so the database is not asked for the DAO until a load writes.
     */
    private val notificationDao by lazy { database.notificationDao() }
    /**
     * Holds -1 until the first append after a refresh records an index.
     */
    var previousIndex = -1

    override fun loadSingle(
        loadType: LoadType,
        state: PagingState<Int, BitcloutNotification>,
    ): Single<MediatorResult> {
        // A null index means a first page is requested. On append, if the last item's index is 120
        // and previousIndex was 50, previousIndex becomes 120 and the request starts at 119. If
        // the next append again sees 120, nothing new arrived and paging ends.
        val lastNotificationIndex = when (loadType) {
            LoadType.REFRESH -> {
                previousIndex = -1
                null
            }
            // Only refresh fetches the newest notifications, so prepend ends immediately.
            LoadType.PREPEND -> return Single.just(MediatorResult.Success(endOfPaginationReached = true))
            LoadType.APPEND -> {
                // With nothing loaded there is no index to continue from, so appending ends.
                val index = state.lastItemOrNull()?.index ?: return Single.just(MediatorResult.Success(endOfPaginationReached = true))
                if (index == previousIndex) {
                    return Single.just(MediatorResult.Success(endOfPaginationReached = true))
                } else {
                    previousIndex = index
                }
                index
            }
        }
        // Subscribes on the IO scheduler so the request, the parent fetches and the database write
        // are not started on the caller's thread.
        return getNotificationsQuery(lastNotificationIndex)
            .subscribeOn(Schedulers.io())
            .map { response -> Pair(response, createParentPostRequests(response)) }
            .flatMap<MediatorResult> { (response, parentPostRequests) ->
                val parentPostsSingle = if (parentPostRequests.isEmpty()) {
                    // A zip over no sources would emit no list, so an empty list is supplied
                    // directly when no notification has a parent.
                    Single.just(listOf<Post>())
                } else {
                    // The zip emits only after every parent request succeeds; one failed request
                    // fails the whole load. The results arrive as an Array<Any> in request order.
                    Single.zip(parentPostRequests) { parentPostResponses ->
                        createParentPosts(parentPostResponses)
                    }
                }
                parentPostsSingle.map { parentPosts ->
                    val notifications = response.Notifications.map { bitcloutNotificationDTO ->
                        createBitcloutNotification(bitcloutNotificationDTO, response, parentPosts)
                    }
                    // Delete and insert share one transaction, so a refresh never leaves readers
                    // with an empty or half-replaced table.
                    database.runInTransaction {
                        if (loadType == LoadType.REFRESH) {
                            notificationDao.deleteNotifications()
                        }
                        notificationDao.insertAll(notifications)
                    }
                    // If the last notification's Index is 5, nextIndex is 4 and more pages may
                    // follow. If it is 0, the result is -1, which becomes null and ends paging. An
                    // empty page also gives null.
                    val nextIndex = response.Notifications.lastOrNull()?.Index?.minus(1).let { nextIndex ->
                        if ((nextIndex ?: -1) < 0) null else nextIndex
                    }
                    MediatorResult.Success(endOfPaginationReached = nextIndex == null)
                }
            }
            .onErrorResumeNext { e ->
                when (e) {
                    is IOException, is HttpException -> {
                        // IO and HTTP failures become a paging error that can be retried; any
                        // other exception stays an error of the stream.
                        Single.just(MediatorResult.Error(e))
                    }
                    else -> Single.error(e)
                }
            }
    }

    /**
     * distinct ensures each parent post is requested once even when several notifications share
     * it, and empty hashes are dropped before any request is made.
     */
    private fun createParentPostRequests(response: BitcloutGetNotificationsStatelessResponse): List<Single<BitcloutSinglePostResponse>> =
        response.Notifications.mapNotNull { bitcloutNotificationDTO ->
            bitcloutNotificationDTO.Metadata.SubmitPostTxindexMetadata?.ParentPostHashHex
        }.filter {
            it.isNotEmpty()
        }.distinct().map { parentPostHashHex ->
            service.getSinglePost(
                requestSinglePost = BitcloutSinglePostRequest.createInitialSinglePostRequest(
                    usersPublicKey = preferencesWrapper.ownActivePublicKey,
                    postHashHexToLoad = parentPostHashHex
                )
            )
        }

    /**
     * Each element is cast back to BitcloutSinglePostResponse. mapNotNull drops any post that
     * fromDTO cannot build.
     */
    private fun createParentPosts(parentPostResponses: Array<Any>): List<Post> =
        parentPostResponses.mapNotNull { parentPostObj ->
            Post.fromDTO(
                dto = (parentPostObj as BitcloutSinglePostResponse).PostFound,
                bitcloutToUSDCurrencyConverter = preferencesWrapper.bitcloutNanosToUSDConverter(),
                ownPublicKey = preferencesWrapper.ownActivePublicKey,
                queryIdentifier = Post.feedQueryIdentifier(FeedType.NOTIFICATIONS),
                queryIndex = null,
            )
        }

    private fun createBitcloutNotification(
        bitcloutNotificationDTO: BitcloutNotificationDTO,
        response: BitcloutGetNotificationsStatelessResponse,
        parentPosts: List<Post>
    ): BitcloutNotification {

        // The liked post's hash is preferred; otherwise the hash of the post being modified is
        // used, and the post is looked up in the page's PostsByHash.
        val relatedPostHashHex = bitcloutNotificationDTO.Metadata.LikeTxindexMetadata?.PostHashHex
            ?: bitcloutNotificationDTO.Metadata.SubmitPostTxindexMetadata?.PostHashBeingModifiedHex
        val relatedPost = response.PostsByHash[relatedPostHashHex]?.let { bitcloutPostDTO ->
            Post.fromDTO(
                dto = bitcloutPostDTO,
                bitcloutToUSDCurrencyConverter = preferencesWrapper.bitcloutNanosToUSDConverter(),
                ownPublicKey = preferencesWrapper.ownActivePublicKey,
                queryIdentifier = Post.feedQueryIdentifier(FeedType.NOTIFICATIONS),
                queryIndex = null,
            )
        }
        val parentPostHashHex = bitcloutNotificationDTO.Metadata.SubmitPostTxindexMetadata?.ParentPostHashHex
        // Matches by id against the fetched parents, giving null when the notification has no
        // parent or its parent was dropped.
        val parentPost = parentPosts.firstOrNull {
            it.id == parentPostHashHex
        }
        val userHolderPublicKey = bitcloutNotificationDTO.Metadata.AffectedPublicKeys.let {
            // BASIC_TRANSFER takes the sender (the transactor), since its affected keys may hold
            // only the recipient; every other type takes the first affected key.
            if (bitcloutNotificationDTO.Metadata.TxnType == "BASIC_TRANSFER") bitcloutNotificationDTO.Metadata.TransactorPublicKeyBase58Check else it[0].PublicKeyBase58Check
        }
        // The user comes only from the profiles returned with this page, so the value is null when
        // no profile was sent for that key.
        val userHolder = response.ProfilesByPublicKey[userHolderPublicKey]?.let { bitcloutUserDTO ->
            User.fromDTO(
                bitcloutUserDTO,
                preferencesWrapper.bitcloutNanosToUSDConverter()
            )
        }
        return BitcloutNotification.fromDTO(
            dto = bitcloutNotificationDTO,
            affectedPost = relatedPost,
            affectedPostParent = parentPost,
            relatedUser = userHolder,
        )
    }

    /**
     * The more-notifications request starts one below the last stored index, so that notification
     * is not fetched again. For example, a last index of 120 gives a start of 119.
     */
    private fun getNotificationsQuery(lastNotificationIndex: Int?): Single<BitcloutGetNotificationsStatelessResponse> =
        when (lastNotificationIndex) {
            null -> {
                service.getNotificationsStateless(
                    BitcloutNotificationsStatelessRequest.createInitialNotificationsRequest(
                        preferencesWrapper.ownActivePublicKey,
                        notificationsPagingSize
                    )
                )
            }
            else -> {
                service.getNotificationsStateless(
                    BitcloutNotificationsStatelessRequest.createMoreNotificationsRequest(
                        preferencesWrapper.ownActivePublicKey,
                        fetchStartIndex = lastNotificationIndex - 1,
                        notificationsPagingSize
                    )
                )
            }
        }
}
