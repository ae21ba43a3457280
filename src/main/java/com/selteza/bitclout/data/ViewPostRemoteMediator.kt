/*
 * Loads one post and its comments, page by page, into the local post table for Paging. Each load
 * fetches the post by its hash. It maps the post itself with queryIndex 0 and the parent flag, and
 * maps its comments with indices that continue after the highest index already stored for the
 * post's identifier. It then inserts them all in one transaction. The mutable pageCount carries
 * the page position between calls on one instance: REFRESH resets it to 0, each APPEND with loaded
 * items increments it, and a failed APPEND decrements it again.
 */
package com.selteza.bitclout.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxRemoteMediator
import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.local.AppDatabase
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.requests.BitcloutSinglePostRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import retrofit2.HttpException
import timber.log.Timber

@ExperimentalPagingApi
class ViewPostRemoteMediator(
    private val service: BitcloutService,
    private val database: AppDatabase,
    private val postId: String,
    private val preferencesWrapper: PreferencesWrapper,
) : RxRemoteMediator<Int, Post>() {
    private val postDao by lazy { database.postDao() }
    /**
     * Page position shared by successive loads. A value of 0 selects the initial request, not a
     * page number.
     */
    var pageCount: Int = 0

    override fun loadSingle(
        loadType: LoadType,
        state: PagingState<Int, Post>
    ): Single<MediatorResult> {
        Timber.d("ViewPost, loadtype = ${loadType.name} for QueryIdentifier ${Post.postQueryIdentifier(postId)}" )
        // PREPEND ends at once. An APPEND with nothing loaded reports the end instead of fetching.
        // Otherwise the count advances, e.g. from 0 to 1 after a refresh.
        when(loadType) {
            LoadType.PREPEND -> return Single.just(MediatorResult.Success(true))
            LoadType.APPEND -> {
                val lastItem = state.lastItemOrNull()

                if (lastItem == null) {
                    Timber.d("ViewPost, state.lastItemOrNull() is null, appending initial page")
                    return Single.just(MediatorResult.Success(true))
                } else {
                    Timber.d("ViewPost, state was not null and we are incrementing count")
                    pageCount++
                }
            }
            LoadType.REFRESH -> {
                Timber.d("ViewPost, refresh load, loading initial page")
                pageCount = 0
            }
        }

        // An offset of 0 uses the initial request. Otherwise pageCount is sent as the page number, so
        // the second APPEND sends 2.
        val postRequest = if (pageCount == 0) {
            service.getSinglePost(
                BitcloutSinglePostRequest.createInitialSinglePostRequest(
                    usersPublicKey = preferencesWrapper.ownActivePublicKey,
                    postHashHexToLoad = postId
                )
            )
        } else {
            service.getSinglePost(
                BitcloutSinglePostRequest.createLoadMoreSinglePostRequest(
                    usersPublicKey = preferencesWrapper.ownActivePublicKey,
                    postHashHexToLoad = postId,
                    pageCount = pageCount,
                )
            )
        }

        return postRequest.subscribeOn(Schedulers.io())
            .map<MediatorResult> {
                database.runInTransaction {
                    val queryIdentifier = Post.postQueryIdentifier(postId)
                    // This runs before the max index is read, so after a refresh the new indices
                    // are based only on rows left after the delete.
                    if (loadType == LoadType.REFRESH) {
                        Timber.d("ViewPost, is refresh, deleting posts in db for this queryId")
                        postDao.deleteByQueryIdentifier(queryIdentifier)
                    }
                    // Comment indices continue from this value. With a stored maximum of 12 and
                    // three comments, they get 13, 14 and 15.
                    val maxStoredIndex = postDao.getMaxIndexForQueryIdentifier(queryIdentifier)
                    Timber.d("ViewPost, current max index: $maxStoredIndex")
                    var mappedPosts: MutableList<Post> = mutableListOf()
                    // The main post is mapped on every load with queryIndex 0 and isParent set.
                    // This keeps it apart from comments, whose indices start above the stored
                    // maximum.
                    val mainPost = Post.fromDTO(
                        dto = it.PostFound,
                        bitcloutToUSDCurrencyConverter = preferencesWrapper.bitcloutNanosToUSDConverter(),
                        ownPublicKey = preferencesWrapper.ownActivePublicKey,
                        queryIdentifier = queryIdentifier,
                        queryIndex = 0,
                        isParent = true,
                    )
                    // fromDTO may return null, and a rejected main post is then left out. Comments
                    // mapped to null are skipped the same way by mapIndexedNotNull.
                    mainPost?.let { mappedPosts.add(it) }
                    mappedPosts.addAll(
                        (it.PostFound.Comments?.mapIndexedNotNull { index, postDTO ->
                            Post.fromDTO(
                                dto = postDTO,
                                bitcloutToUSDCurrencyConverter = preferencesWrapper.bitcloutNanosToUSDConverter(),
                                ownPublicKey = preferencesWrapper.ownActivePublicKey,
                                queryIdentifier = queryIdentifier,
                                queryIndex = maxStoredIndex + 1 + index
                            )
                        } ?: listOf()).toMutableList()
                    )
                    // minIndex skips the main post's 0, while maxIndex includes it. Both values
                    // feed only the log line below.
                    val minIndex = mappedPosts
                        .filter{ post -> post.queryIndex != 0 }
                        .minOfOrNull{ post -> post.queryIndex?: -1 }
                    val maxIndex = mappedPosts
                        .maxOfOrNull{ post -> post.queryIndex?: 1000 }
                    Timber.d("ViewPost, saving: ${mappedPosts.size} posts from $minIndex to $maxIndex")
                    postDao.insertAll(mappedPosts)
                }
                val isShortPage = it.PostFound.Comments?.lastOrNull() == null || (it.PostFound.Comments.size < 100)
                Timber.d("ViewPost, EndOfPagination: it.PostFound.Comments?.lastOrNull() == null is ${isShortPage}")
                // The end is reported only when the comment list is null or empty. A page of fewer
                // than 100 comments still lets another APPEND run.
                MediatorResult.Success(it.PostFound.Comments?.lastOrNull() == null)
            }
            .onErrorResumeNext {
                // This undoes the APPEND increment, so a retry asks for the same page. Network and
                // HTTP errors become an Error result, and other exceptions fail the stream.
                if (loadType == LoadType.APPEND) pageCount--
                if (it is IOException || it is HttpException) {
                    Single.just(MediatorResult.Error(it))
                } else {
                    Single.error(it)
                }
            }
    }
}
