// Stand-in for androidx.paging:paging-rxjava3 (not served here): Pager.observable and
// Observable<PagingData>.cachedIn, with only the members the app uses. They hand on to the served
// paging runtime (Pager.flow, Flow.cachedIn); the Rx <-> coroutines bridges are written by hand,
// since kotlinx-coroutines-rx3 is not on the class path.
@file:JvmName("PagingRx")

package androidx.paging.rxjava3

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** The pager's PagingData stream as an Observable (conflated, like Pager.flow in the real one). */
val <Key : Any, Value : Any> Pager<Key, Value>.observable: Observable<PagingData<Value>>
    get() = flow.conflate().asObservable()

/** Caches the PagingData stream in scope, so that re-subscribers share the loaded pages. */
fun <T : Any> Observable<PagingData<T>>.cachedIn(scope: CoroutineScope): Observable<PagingData<T>> =
    asFlow().cachedIn(scope).asObservable()

internal suspend fun <T : Any> Single<T>.awaitSingle(): T = suspendCancellableCoroutine { cont ->
    subscribe(object : SingleObserver<T> {
        override fun onSubscribe(d: Disposable) {
            cont.invokeOnCancellation { d.dispose() }
        }

        override fun onSuccess(t: T) {
            cont.resume(t)
        }

        override fun onError(e: Throwable) {
            cont.resumeWithException(e)
        }
    })
}

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
private fun <T : Any> Flow<T>.asObservable(): Observable<T> = Observable.create { emitter ->
    val job = GlobalScope.launch(Dispatchers.Unconfined, start = CoroutineStart.ATOMIC) {
        try {
            collect { emitter.onNext(it) }
            emitter.onComplete()
        } catch (e: Throwable) {
            if (e !is CancellationException) emitter.tryOnError(e) else emitter.onComplete()
        }
    }
    emitter.setCancellable { job.cancel() }
}

private fun <T : Any> Observable<T>.asFlow(): Flow<T> = callbackFlow {
    val disposable = subscribe({ trySendBlocking(it) }, { close(it) }, { close() })
    awaitClose { disposable.dispose() }
}
