/*
 * Exposes posts to the app as Rx streams. Feeds, profile posts and single-post threads are Paging
 * 3 Pagers whose remote mediators fill Room tables that the DAO-backed paging sources read from.
 * Posts, likes and diamonds are built as requests on BitcloutService and finished by the
 * submitTransaction helpers, which take the signer wrapper, service and preferences. Likes and
 * diamonds write the new values to the local row before the network call and write the old values
 * back if any later step fails. The DAO and the cached public key are resolved lazily on first
 * use.
 */
package com.selteza.bitclout.data.usecases

import android.net.Uri
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava3.observable
import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.PostFeedRemoteMediator
import com.selteza.bitclout.data.ProfilePostsRemoteMediator
import com.selteza.bitclout.data.ViewPostRemoteMediator
import com.selteza.bitclout.data.exceptions.TransactionSignerMissingException
import com.selteza.bitclout.data.local.AppDatabase
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.local.dao.PostDao
import com.selteza.bitclout.data.models.AttachableImage
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.PostDiamonds
import com.selteza.bitclout.data.models.PostLike
import com.selteza.bitclout.data.models.submitTransaction
import com.selteza.bitclout.data.models.submitTransactionForResponse
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.remote.AnalyticsWrapper
import com.selteza.bitclout.data.requests.BitcloutCreateLikeRequest
import com.selteza.bitclout.data.requests.BitcloutCreatePostRequest
import com.selteza.bitclout.data.requests.BitcloutSendDiamondsRequest
import com.selteza.bitclout.data.requests.BitcloutSinglePostRequest
import com.selteza.bitclout.data.responses.BitcloutSinglePostResponse
import com.selteza.bitclout.data.responses.BitcloutSubmitTransactionResponse
import com.selteza.bitclout.data.services.TransactionSignerWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Optional
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class PostsUseCase @Inject constructor(
    private val bitcloutService: BitcloutService,
    private val preferencesWrapper: PreferencesWrapper,
    private val transactionSignerWrapper: TransactionSignerWrapper,
    private val database: AppDatabase,
    private val analyticsWrapper: AnalyticsWrapper
) {

    /**
     * Page sizes given to PagingConfig. The single-post thread reuses the profile size.
     */
    companion object {
        const val FEED_PAGE_SIZE = 100
        const val PROFILE_POSTS_PAGE_SIZE = 100
    }

    /**
     * Resolved on first access, so the database is not touched at construction.
     */
    private val postDao: PostDao by lazy {
        database.postDao()
    }

    /**
     * Read once on first use and kept for the life of this instance. bestowDiamondLevel reads the
     * preference directly instead.
     */
    private val ownPublicKey: String by lazy {
        preferencesWrapper.ownActivePublicKey
    }

    /**
     * The mediator writes feed pages into Room tagged with the feed's query identifier, and the
     * paging source reads back only rows with that identifier in their stored index order.
     */
    @ExperimentalPagingApi
    fun getPosts(feedType: FeedType): Observable<PagingData<Post>> {
        return Pager(
            config = PagingConfig(
                pageSize = FEED_PAGE_SIZE,
                enablePlaceholders = false
            ),
            remoteMediator = PostFeedRemoteMediator(
                bitcloutService,
                database,
                feedType,
                preferencesWrapper = preferencesWrapper
            ),
            pagingSourceFactory = { postDao.postsByQueryIdentifierIndexOrder(Post.feedQueryIdentifier(feedType)) }
        ).observable
    }

    /**
     * The let block only wraps the chain. If there is no transaction signer, the chain is null and
     * the exception is thrown when this method is called, not delivered as a Single error.
     */
    private fun uploadImage(imageFile: File, mimeType: String?): Single<String> {
        return mimeType.let {
            // A null MIME type falls back to JPEG for the file part.
            val fileMimeType = mimeType ?: "image/jpeg"
            transactionSignerWrapper.transactionSigner
                ?.createJWT(
                    preferencesWrapper.accessLevelHmac,
                    preferencesWrapper.encryptedSeedHex
                )
                ?.flatMap { jwt ->
                    val filePart = MultipartBody.Part.createFormData(
                        "file",
                        imageFile.name,
                        imageFile.asRequestBody(fileMimeType.toMediaType())
                    )
                    // The JWT and public key go as plain text parts beside the file part in the
                    // same multipart request.
                    val jwtPart = jwt.toRequestBody("multipart/form-data".toMediaType())
                    val publicKeyBody =
                        ownPublicKey.toRequestBody("multipart/form-data".toMediaType())
                    bitcloutService.uploadImage(
                        newPostImage = filePart,
                        userPublicKeyBase58Check = publicKeyBody,
                        jwt = jwtPart
                    )
                }
                ?.map { it.ImageURL }
        } ?: throw TransactionSignerMissingException()
    }

    /**
     * Produces a Completable that finishes once the create-post transaction has been submitted
     * through submitTransaction.
     */
    fun makePost(
        body: String?,
        image: AttachableImage?,
        video: Uri?,
        replyId: String? = null
    ): Completable {
        // With no image or no file, the empty string stands in for the URL and is filtered out of
        // ImageURLs below, so the post carries no image.
        val imageUploadSingle = image?.file?.let {
            uploadImage(it, image.mimeType)
        } ?: Single.just("")

        // A null replyId becomes an empty ParentStakeID and a null body becomes an empty Body. A
        // null video leaves the extra data value null.
        return imageUploadSingle
            .flatMapCompletable { imageURL ->
                bitcloutService
                    .createPost(
                        BitcloutCreatePostRequest(
                            UpdaterPublicKeyBase58Check = ownPublicKey,
                            ParentStakeID = replyId ?: "",
                            BodyObj = BitcloutCreatePostRequest.BodyObject(
                                Body = body ?: "",
                                ImageURLs = listOf(imageURL).filterNot { it.isNullOrEmpty() },
                                Images = emptyList()
                            ),
                            PostExtraData = BitcloutCreatePostRequest.PostExtraObject(
                                video?.toString()
                            )
                        )
                    ).submitTransaction(
                        transactionSignerWrapper,
                        bitcloutService,
                        preferencesWrapper
                    )
            }
    }

    /**
     * Optimistic like: the local row changes first, then the like transaction is created and
     * submitted.
     */
    fun likePost(
        postHashHex: String,
        queryIdentifier: String,
        currentLikeNumber: Int,
        isUnlike: Boolean = false
    ): Completable {
        // Fired when the method is called, before and regardless of subscription or outcome.
        analyticsWrapper.fireEvent("liked_post", mapOf("is_unlike" to isUnlike))

        // For example, with currentLikeNumber 5, a like writes 6 with liked true and an unlike
        // writes 4 with liked false.
        return postDao.updatePostLike(
            PostLike(
                postHashHex,
                queryIdentifier,
                if (isUnlike) currentLikeNumber - 1 else currentLikeNumber + 1,
                !isUnlike
            )
        ).andThen(
            bitcloutService.createLike(
                BitcloutCreateLikeRequest(
                    ReaderPublicKeyBase58Check = ownPublicKey,
                    LikedPostHashHex = postHashHex,
                    IsUnlike = isUnlike,
                )
            ).subscribeOn(Schedulers.io())
        )
            .submitTransaction(
                transactionSignerWrapper,
                bitcloutService,
                preferencesWrapper
            )
            .onErrorResumeNext { error ->
                Timber.d("Like errored, undoing change in db")
                // Restores the original count. Passing isUnlike as the liked flag sets it back to
                // its state before the action. The original error is then re-emitted so callers
                // still see the failure.
                postDao.updatePostLike(
                    PostLike(
                        postHashHex,
                        queryIdentifier,
                        currentLikeNumber,
                        isUnlike
                    )
                ).andThen(Completable.error(error))
            }
    }

    /**
     * Same optimistic pattern as likePost, but it returns the submit response as a Single.
     */
    fun bestowDiamondLevel(
        postHashHex: String,
        queryIdentifier: String,
        receiverPublicKey: String,
        currentDiamondNumber: Int,
        currentDiamondLevelBestowed: Int,
        newDiamondLevelBestowed: Int
    ): Single<BitcloutSubmitTransactionResponse> {

        // Fired eagerly on call, like the like event.
        analyticsWrapper.fireEvent("gifted_diamond", hashMapOf("level" to newDiamondLevelBestowed))

        // The count moves by the level difference. For example, count 10 at level 2 raised to
        // level 5 writes 13 with level 5. subscribeOn below moves this DAO write and the send call
        // onto the io scheduler.
        return postDao.updatePostDiamonds(
            PostDiamonds(
                postHashHex,
                queryIdentifier,
                currentDiamondNumber + (newDiamondLevelBestowed - currentDiamondLevelBestowed),
                newDiamondLevelBestowed
            )
        )
            .andThen(
                bitcloutService.sendDiamonds(
                    BitcloutSendDiamondsRequest(
                        DiamondLevel = newDiamondLevelBestowed,
                        DiamondPostHashHex = postHashHex,
                        SenderPublicKeyBase58Check = preferencesWrapper.ownActivePublicKey,
                        ReceiverPublicKeyBase58Check = receiverPublicKey,
                    )
                )
            )
            .subscribeOn(Schedulers.io())
            .submitTransactionForResponse(
                transactionSignerWrapper,
                bitcloutService,
                preferencesWrapper
            )
            .onErrorResumeNext { error ->
                Timber.d("Sending diamonds errored, undoing change in db")
                // Writes back the count and level captured before the change, then re-emits the
                // error.
                postDao.updatePostDiamonds(
                    PostDiamonds(
                        postHashHex,
                        queryIdentifier,
                        currentDiamondNumber,
                        currentDiamondLevelBestowed
                    )
                ).andThen(Single.error(error))
            }
    }

    /**
     * Returns a paged stream of one user's posts, keyed by that user's public key.
     */
    @ExperimentalPagingApi
    fun getUserProfilePosts(user: User?): Observable<PagingData<Post>> {

        // With no user, an empty page stream is returned and no mediator or network call is
        // created.
        if (user == null) return Observable.just(PagingData.empty())

        // This paging source uses postsByQueryIdentifier rather than the index-ordered query used
        // by the feed and the single-post thread.
        return Pager(
            config = PagingConfig(
                pageSize = PROFILE_POSTS_PAGE_SIZE,
                enablePlaceholders = false
            ),
            remoteMediator = ProfilePostsRemoteMediator(
                bitcloutService,
                user,
                ownPublicKey = ownPublicKey,
                database = database
            ),
            pagingSourceFactory = { postDao.postsByQueryIdentifier(Post.profileQueryIdentifier(user.publicKey)) }
        ).observable
    }

    /**
     * Pages one post and its comments under the post's query identifier.
     */
    @ExperimentalPagingApi
    fun getSinglePostWithComments(postId: String): Observable<PagingData<Post>> {
        // The paging source factory fetches the DAO from the database on each invocation instead
        // of using the lazy field.
        return Pager(
            config = PagingConfig(
                pageSize = PROFILE_POSTS_PAGE_SIZE,
                enablePlaceholders = false
            ),
            remoteMediator = ViewPostRemoteMediator(
                service = bitcloutService,
                database = database,
                postId = postId,
                preferencesWrapper = preferencesWrapper
            ),
            pagingSourceFactory = {
                database.postDao()
                    .postsByQueryIdentifierIndexOrder(Post.postQueryIdentifier(postId))
            }
        )
            .observable
    }

    /**
     * The DAO observable emits the locally stored post. Empty results emit nothing, and equal
     * consecutive posts are dropped. The merged network call only writes the fetched post to Room,
     * so fresh data arrives as a new emission from the DAO stream. A network error terminates the
     * whole merged stream.
     */
    fun getSinglePost(postId: String): Observable<Post> {
        return postDao.getPosts(postId)
            .mapOptional { Optional.ofNullable(it.firstOrNull()) }
            .distinctUntilChanged()
            .mergeWith(
                bitcloutService.getSinglePost(
                    BitcloutSinglePostRequest.createSinglePostOnlyRequest(
                        ownPublicKey,
                        postId
                    )
                )
                    .flatMapCompletable { singlePostToCompletable(it, postId) }
            )
    }

    /**
     * Turns the network response into a local update, completing without a write when conversion
     * yields no post.
     */
    private fun singlePostToCompletable(
        singlePostResponse: BitcloutSinglePostResponse,
        postId: String
    ): Completable {
        // Stored under the post's own query identifier at index 0, so it matches what
        // getSinglePost reads back.
        return Post.fromDTO(
            dto = singlePostResponse.PostFound,
            bitcloutToUSDCurrencyConverter = preferencesWrapper.bitcloutNanosToUSDConverter(),
            ownPublicKey = ownPublicKey,
            queryIdentifier = Post.postQueryIdentifier(postId),
            queryIndex = 0
        )?.let {
            // fromCallable defers the DAO update until subscription.
            Completable.fromCallable {
                postDao.update(it)
            }
        } ?: Completable.complete()
    }
}
