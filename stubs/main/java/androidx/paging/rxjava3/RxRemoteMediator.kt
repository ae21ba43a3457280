// Stand-in for androidx.paging:paging-rxjava3 (not served here): RxRemoteMediator, with only the
// members the app uses. It hands on to the served paging runtime's RemoteMediator.
package androidx.paging.rxjava3

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import io.reactivex.rxjava3.core.Single

/** A RemoteMediator whose load is a Single; Pager awaits it. */
@ExperimentalPagingApi
abstract class RxRemoteMediator<Key : Any, Value : Any> : RemoteMediator<Key, Value>() {
    abstract fun loadSingle(loadType: LoadType, state: PagingState<Key, Value>): Single<MediatorResult>

    final override suspend fun load(loadType: LoadType, state: PagingState<Key, Value>): MediatorResult =
        loadSingle(loadType, state).awaitSingle()
}
