/*
 * Shared base for view models that expose one-shot navigation, dialog and snackbar events, an
 * avatar URL and a progress flag, and that keep Rx subscriptions in a disposable set cleared with
 * the model. The attachProgress operators wrap a stream in startProgress and stopProgress calls.
 */
package com.selteza.bitclout.features.base

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selteza.bitclout.utilities.SingleLiveEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseViewModel: ViewModel() {

    val navigateToSearchScreen = SingleLiveEvent<Any>()
    val navigateToUserProfile = SingleLiveEvent<String>()
    val showProfileRequiredDialog = SingleLiveEvent<Void>()
    val ownAvatarUrl = MutableLiveData<String>()

    protected val compositeDisposable = CompositeDisposable()
    private val showProgress = SingleLiveEvent<Boolean>()
    val snackbarTextResEvent = SingleLiveEvent<Int>()
    val snackbarTextEvent = SingleLiveEvent<Pair<Int, Array<out Any?>>>()

    init {
        showProgress.postValue(false)
    }

    fun showSnackbar(@StringRes stringRes: Int){
        snackbarTextResEvent.postValue(stringRes)
    }

    /**
     * A call that passes only a resource picks the overload above; this one wraps the resource and
     * its arguments in a Pair.
     */
    fun showSnackbar(@StringRes stringRes: Int, vararg formatArgs: Any?){
        snackbarTextEvent.postValue(Pair(stringRes, formatArgs))
    }

    fun observeProgress(): LiveData<Boolean> {
        return showProgress
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    open fun startProgress(){
        // postValue hands the value to the main thread, so start and stop can be called from Rx
        // worker threads; if both post before the main thread runs, observers see only the final
        // value, false.
        showProgress.postValue(true)
    }

    open fun stopProgress(){
        showProgress.postValue(false)
    }

    protected fun <T : Any> Single<T>.attachProgress(): Single<T> {
        return this
            .doOnSubscribe { startProgress() }
            .doOnError { stopProgress() }
            .doOnSuccess { stopProgress() }
    }

    protected fun Completable.attachProgress(): Completable {
        return this
            .doOnSubscribe { startProgress() }
            .doOnError { stopProgress() }
            .doOnComplete { stopProgress() }
    }

    /**
     * Every emitted item calls stopProgress, so the spinner is hidden after the first item, not at
     * completion.
     */
    protected fun <T : Any> Observable<T>.attachProgress(): Observable<T> {
        return this
            .doOnSubscribe { startProgress() }
            .doOnError { stopProgress() }
            .doOnNext { stopProgress() }
    }
}
