/*
 * Loads the posts of one user's profile from the network and stores them in the local post table
 * for the paging system to read. It follows the same load-type steps as the feed mediator: refresh
 * starts fresh, prepend stops at once, and append continues after the last loaded post id. Results
 * are written in one transaction under a query identifier built from the user's public key.
 * Refresh deletes the old rows in that same transaction before inserting.
 */
package com.selteza.bitclout.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxRemoteMediator

import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.local.AppDatabase
import com.selteza.bitclout.data.local.dao.PostDao
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.requests.BitcloutGetUserPostsRequest

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException

import retrofit2.HttpException

@ExperimentalPagingApi
class ProfilePostsRemoteMediator(
    private val service: BitcloutService,
    private val user: User,
    private val ownPublicKey: String,
    private val database: AppDatabase
) : RxRemoteMediator<Int, Post>() {

    private val postDao: PostDao by lazy { database.postDao() }

    override fun loadSingle(
        loadType: LoadType,
        state: PagingState<Int, Post>
    ): Single<MediatorResult> {

        val mediatorResultSuccess = { endReached: Boolean ->
            Single.just<MediatorResult>(MediatorResult.Success(endOfPaginationReached = endReached))
        }

        val loadKey = when (loadType) {
            LoadType.REFRESH -> null
            LoadType.PREPEND -> return mediatorResultSuccess(true)
            LoadType.APPEND -> {
                state.lastItemOrNull()?.id ?: return mediatorResultSuccess(false)
            }
        }

        // A blank key is treated like no key and sends the initial request. A user with no user
        // name is requested with an empty name.
        return service.getPostsForPublicKey(
            if (loadKey.isNullOrBlank()) {
                BitcloutGetUserPostsRequest.createInitialUserPostsRequest(
                    ownPublicKey,
                    user.userName ?: ""
                )
            } else {
                BitcloutGetUserPostsRequest.createLoadMoreUserPostsRequest(
                    ownPublicKey, user.userName ?: "", loadKey
                )
            }
        ).subscribeOn(Schedulers.io()).map<MediatorResult> { response ->

            val queryIdentifier = Post.profileQueryIdentifier(user.publicKey)

            // A missing Posts list in the response counts as an empty page.
            val posts = response.Posts?.mapNotNull { postDTO ->
                Post.fromProfilePostDTO(
                    postDTO,
                    user,
                    ownPublicKey,
                    queryIdentifier
                )
            } ?: listOf()

            /* Save what we got */
            database.runInTransaction {
                /* Clear old data */
                if (loadType == LoadType.REFRESH) {
                    postDao.deleteByQueryIdentifier(queryIdentifier)
                }

                // These rows get no index, unlike feed posts, and use a plain insert instead of
                // the ignore-conflicts insert.
                postDao.insertAll(posts)
            }

            // The end is judged on the mapped list, so a page whose DTOs all map to null also ends
            // paging.
            return@map MediatorResult.Success(endOfPaginationReached = posts.lastOrNull() == null)
        }.onErrorResumeNext { ex ->
            if (ex is IOException || ex is HttpException) {
                // Network and HTTP failures become Error results that paging can retry; other
                // exceptions stay stream errors.
                Single.just(MediatorResult.Error(ex))
            } else {
                Single.error(ex)
            }
        }

    }
}
