/*
 * Loads pages of posts for one feed type from the network and stores them in the local post table,
 * where the paging system reads them from. Paging calls loadSingle with a load type, and the
 * method picks an initial or load-more request from the load type and feed type. It writes the
 * results in one database transaction, so a refresh swaps old rows for new ones together. Posts
 * for each feed are tagged with their own query identifier and given rising index numbers, so
 * several feeds can share one table in a stable order.
 */
package com.selteza.bitclout.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxRemoteMediator

import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.local.AppDatabase
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.local.dao.PostDao
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.requests.BitcloutPostsStatelessRequest

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException

import retrofit2.HttpException

@ExperimentalPagingApi
class PostFeedRemoteMediator(
    private val service: BitcloutService,
    private val database: AppDatabase,
    private val feedType: FeedType,
    private val preferencesWrapper: PreferencesWrapper
) : RxRemoteMediator<Int, Post>() {

    private val postDao: PostDao by lazy { database.postDao() }

    override fun loadSingle(
        loadType: LoadType,
        state: PagingState<Int, Post>
    ): Single<MediatorResult> {

        val mediatorResultSuccess = { endReached: Boolean ->
            Single.just<MediatorResult>(MediatorResult.Success(endOfPaginationReached = endReached))
        }

        // REFRESH starts with no key. PREPEND stops at once because this feed only grows at its
        // end. APPEND continues after the id of the last loaded post; if nothing is loaded yet, it
        // reports success without fetching and does not mark the end.
        val loadKey = when (loadType) {
            LoadType.REFRESH -> null
            LoadType.PREPEND -> return mediatorResultSuccess(true)
            LoadType.APPEND -> {
                state.lastItemOrNull()?.id ?: return mediatorResultSuccess(false)
            }
        }

        // The three load-more branches must come before the initial ones, since the initial
        // branches test only the feed type. With no key, any feed type other than GLOBAL or RECENT
        // gets the initial following request.
        return when {
            loadKey != null &&
                    feedType == FeedType.GLOBAL -> service.getPostsStateless(
                BitcloutPostsStatelessRequest.createLoadMoreGlobalRequest(
                    preferencesWrapper.ownActivePublicKey,
                    loadKey
                )
            )
            loadKey != null &&
                    feedType == FeedType.FOLLOWING -> service.getPostsStateless(
                BitcloutPostsStatelessRequest.createLoadMoreFollowingRequest(
                    preferencesWrapper.ownActivePublicKey,
                    loadKey
                )
            )
            loadKey != null &&
                    feedType == FeedType.RECENT -> service.getPostsStateless(
                BitcloutPostsStatelessRequest.createLoadMoreRecentRequest(
                    preferencesWrapper.ownActivePublicKey,
                    loadKey
                )
            )
            feedType == FeedType.GLOBAL -> service.getPostsStateless(
                BitcloutPostsStatelessRequest.createInitialGlobalRequest(
                    preferencesWrapper.ownActivePublicKey
                )
            )
            feedType == FeedType.RECENT -> service.getPostsStateless(
                BitcloutPostsStatelessRequest.createInitialRecentRequest(
                    preferencesWrapper.ownActivePublicKey
                )
            )
            else -> service.getPostsStateless(
                BitcloutPostsStatelessRequest.createInitialFollowingRequest(
                    preferencesWrapper.ownActivePublicKey
                )
            )
        }.subscribeOn(Schedulers.io()).map<MediatorResult> { response ->
            database.runInTransaction {
                // The identifier keeps this feed's rows apart from other feeds and profiles in the
                // shared table.
                val queryIdentifier = Post.feedQueryIdentifier(feedType)

                // The delete runs in the same transaction as the insert, so readers never see the
                // feed emptied between the two steps.
                if (loadType == LoadType.REFRESH) {
                    postDao.deleteByQueryIdentifier(queryIdentifier)
                }

                // This is read after any delete, so new rows continue the numbering of what is
                // left: if the highest index is 19, three new posts get 20, 21 and 22.
                val maxIndex = postDao.getMaxIndexForQueryIdentifier(queryIdentifier)

                // A DTO that fromDTO maps to null is dropped but still uses up its index, so three
                // DTOs with the middle one dropped get 20 and 22.
                val posts = response.PostsFound.mapIndexedNotNull { index, postDTO ->
                    Post.fromDTO(
                        postDTO,
                        preferencesWrapper.bitcloutNanosToUSDConverter(),
                        preferencesWrapper.ownActivePublicKey,
                        queryIdentifier,
                        maxIndex + index + 1
                    )
                }

                /* Save what we got */
                postDao.insertAllIgnoreConflicts(posts)
            }

            // The end is judged on the raw response, so a page whose posts were all dropped still
            // counts as not the end.
            return@map MediatorResult.Success(endOfPaginationReached = response.PostsFound.lastOrNull() == null)
        }.onErrorResumeNext { ex ->
            if (ex is IOException || ex is HttpException) {
                Single.just(MediatorResult.Error(ex))
            } else {
                Single.error(ex)
            }
        }
    }
}
