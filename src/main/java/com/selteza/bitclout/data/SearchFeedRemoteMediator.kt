/*
 * Keeps the local post table in step with a remote search. Each load asks the search service for
 * one page of results for the query and filter, maps them to Post rows tagged with an identifier
 * built from feed type and filter, and stores them through the post DAO. The page position is
 * carried by the stored rows themselves: every post of a page gets that page number as its
 * queryIndex, and the next APPEND reads it back from the last loaded item. REFRESH clears the
 * identifier's rows in the same transaction as the insert.
 */
package com.selteza.bitclout.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.rxjava3.RxRemoteMediator
import com.selteza.bitclout.api.CloutaVistaService
import com.selteza.bitclout.data.local.AppDatabase
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.SearchFilterType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import retrofit2.HttpException

@ExperimentalPagingApi
class SearchFeedRemoteMediator(
    private val searchService: CloutaVistaService,
    private val database: AppDatabase,
    private val feedType: FeedType,
    private val preferencesWrapper: PreferencesWrapper,
    private val query: String? = null,
    private val filterType: SearchFilterType
) : RxRemoteMediator<Int, Post>() {
    private val postDao by lazy {
        database.postDao()
    }

    override fun loadSingle(
        loadType: LoadType,
        state: PagingState<Int, Post>
    ): Single<MediatorResult> {
        // REFRESH leaves page null, which requests page 1. PREPEND ends at once. For APPEND, a
        // last item with queryIndex 3 gives page 4; with no last item or no index, pagination ends
        // without a request.
        val page = when (loadType) {
            LoadType.REFRESH -> null
            LoadType.PREPEND -> return Single.just(MediatorResult.Success(true))
            LoadType.APPEND -> {
                val lastPost = state.lastItemOrNull()
                lastPost?.queryIndex?.plus(1) ?: return Single.just(MediatorResult.Success(false))
            }
        }
        // A null query is sent as the empty string.
        val searchRequest = if (page != null) {
            searchService.search(query ?: "", page, filterType.name.lowercase())
        } else {
            searchService.search(query ?: "", 1, filterType.name.lowercase())
        }
        return searchRequest.subscribeOn(Schedulers.io())
            .map<MediatorResult> {
                database.runInTransaction {
                    val feedIdentifier = Post.searchQueryIdentifier(feedType, filterType)
                    // The delete and the insert share one transaction, so the old rows and the new
                    // page are swapped in one step.
                    if (loadType == LoadType.REFRESH) {
                        postDao.deleteByQueryIdentifier(feedIdentifier)
                    }
                    // Each post gets the page number as its queryIndex, which the next APPEND
                    // reads back. Entries that fromDTO maps to null are dropped.
                    val posts = it.data?.mapNotNull { postDTO ->
                        Post.fromDTO(
                            dto = postDTO,
                            bitcloutToUSDCurrencyConverter = preferencesWrapper.bitcloutNanosToUSDConverter(),
                            ownPublicKey = preferencesWrapper.ownActivePublicKey,
                            queryIdentifier = feedIdentifier,
                            queryIndex = page ?: 1,
                        )
                    }
                    posts?.let { postDao.insertAll(it) }
                }
                // The end is reached when the response has no data or an empty list.
                MediatorResult.Success(it.data?.lastOrNull() == null)
            }
            .onErrorResumeNext {
                // Network and HTTP failures are handed to Paging as an Error result; any other
                // exception fails the stream.
                if (it is IOException || it is HttpException) {
                    Single.just(MediatorResult.Error(it))
                } else {
                    Single.error(it)
                }
            }
    }
}
