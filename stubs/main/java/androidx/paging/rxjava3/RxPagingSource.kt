// Stand-in for androidx.paging:paging-rxjava3 (not served here): RxPagingSource, with only the
// members the app uses. It hands on to the served paging runtime's PagingSource.
package androidx.paging.rxjava3

import androidx.paging.PagingSource
import io.reactivex.rxjava3.core.Single

/** A PagingSource whose load is a Single; Pager awaits it. */
abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {
    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        loadSingle(params).awaitSingle()
}
