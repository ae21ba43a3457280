/*
 * Backs the search screen: typed text goes into a debounced stream, and each settled query either
 * runs a user lookup (when it starts with "@") or is published as a post search string for the
 * screen to act on. Results, empty-state modes and progress reach the UI through LiveData and
 * single-shot events, and the class also loads trending terms and emits navigation events.
 * startListeningToSearch must run before updateSearchString, because the emitter exists only once
 * the stream has been subscribed.
 */
package com.selteza.bitclout.features.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.ExperimentalPagingApi
import com.selteza.bitclout.api.CloutaVistaService
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.remote.AnalyticsWrapper
import com.selteza.bitclout.data.usecases.UserUseCase
import com.selteza.bitclout.features.base.BaseViewModel
import com.selteza.bitclout.utilities.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class SearchViewModel @Inject constructor(
        private val userUseCase: UserUseCase,
        analyticsWrapper: AnalyticsWrapper,
        private val preferencesWrapper: PreferencesWrapper,
        private val cloutaVistaService: CloutaVistaService
) : BaseViewModel() {

    private val _userSearchResults = MutableLiveData<List<User>>()
    val userSearchResultsLiveData: LiveData<List<User>> = _userSearchResults

    private val _trendingTerms = MutableLiveData<List<String>>()
    val trendingTerms: LiveData<List<String>> = _trendingTerms

    private val _postSearchString = MutableLiveData<String>()
    val postSearchString: LiveData<String> = _postSearchString

    /**
     * Captured when searchString is subscribed and null until then, so updateSearchString drops
     * any text sent before startListeningToSearch runs.
     */
    private var searchStringEmitter: ObservableEmitter<String>? = null

    /**
     * Setting a new search here disposes the previous one, so a slower earlier request cannot
     * overwrite newer results.
     */
    private val userSearchDisposable = SerialDisposable()

    // Held in compositeDisposable, so it is disposed at clear; set() disposes the previous one.
    private val searchStringDisposable = SerialDisposable().also { compositeDisposable.add(it) }

    /**
     * Each subscription overwrites searchStringEmitter with its own emitter, so only the most
     * recent subscriber receives typed text.
     */
    private val searchString = Observable.create<String> {
        searchStringEmitter = it
    }
    /**
     * Last query the stream handled, used to skip repeating the same search. It is set with
     * postValue from a background thread, so its value changes only after the main thread
     * processes the post.
     */
    private val previousSearchQuery = MutableLiveData<String>()

    val navigateToCloutaVistaSite = SingleLiveEvent<Any?>()
    val updateEmptyStateLiveEvent = SingleLiveEvent<SearchEmptyDisplayStatus>()
    val showSearchProgressLiveEvent = SingleLiveEvent<Boolean>()
    val resetSearchLiveEvent = SingleLiveEvent<Any?>()

    init {
        // The screen starts in the empty-search state until a query produces results.
        updateEmptyStateLiveEvent.postValue(SearchEmptyDisplayStatus.EMPTY_SEARCH)
        analyticsWrapper.fireEvent("viewed_search_screen")
    }

    fun loadTrendingTerms() {
        cloutaVistaService.getTrends()
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Only each trend's key is kept, which gives the screen plain strings.
                _trendingTerms.postValue(it.map { trendTerm -> trendTerm.key })
            }, { Timber.d(it) })
    }

    fun updateSearchString(updatedString: String) {
        searchStringEmitter?.onNext(updatedString)
    }

    /**
     * Base progress hooks are routed to this screen's own progress event.
     */
    override fun startProgress() {
        showSearchProgressLiveEvent.postValue(true)
    }

    override fun stopProgress() {
        showSearchProgressLiveEvent.postValue(false)
    }

    @ExperimentalPagingApi
    fun startListeningToSearch() {
        searchStringDisposable.set(searchString
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .debounce(1, TimeUnit.SECONDS)
                .subscribe({
                    // Empty input and a lone "@" count as no query. For example, "" or "@" clear
                    // the results and show EMPTY_SEARCH, "@ann" goes on to a user search, and
                    // "cats" is posted as a post search.
                    if (it.isNotEmpty() && (it[0] != '@' || it.length != 1)) {
                        if (it != previousSearchQuery.value && it.startsWith("@")) {
                            // The leading "@" is dropped, so "@ann" searches for "ann". The early
                            // return skips the shared update below, because this branch has
                            // already done it.
                            performUserSearch(it.drop(1))
                            previousSearchQuery.postValue(it)
                            return@subscribe
                        }
                        if (it != previousSearchQuery.value) {
                            // A query equal to the previous one is not posted again.
                            _postSearchString.postValue(it)
                        }
                    } else {
                        _userSearchResults.postValue(listOf())
                        updateEmptyStateLiveEvent.postValue(SearchEmptyDisplayStatus.EMPTY_SEARCH)
                    }
                    previousSearchQuery.postValue(it)
                }, { Timber.d(it) }))
    }

    fun onSearchResultTapped(userName: String?) {
        // Taps on results without a user name are ignored. navigateToUserProfile is inherited from
        // the base class.
        userName?.let { navigateToUserProfile.postValue(it) }
    }

    fun onPosterClicked(userName: String) {
        navigateToUserProfile.postValue(userName)
    }

    fun onCloutaVistaLogoClicked() {
        navigateToCloutaVistaSite.call()
    }

    private fun performUserSearch(searchString: String) {
        userSearchDisposable.set(userUseCase.searchForUsers(preferencesWrapper.ownActivePublicKey, searchString).attachProgress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An empty list means the search ran but matched nobody, which is shown
                    // differently from the EMPTY_SEARCH state used when there is no query.
                    if (it.isEmpty()) {
                        updateEmptyStateLiveEvent.postValue(SearchEmptyDisplayStatus.NO_MEMBER_FOUND)
                    } else {
                        updateEmptyStateLiveEvent.postValue(SearchEmptyDisplayStatus.HIDDEN)
                    }
                    _userSearchResults.postValue(it)
                }, { Timber.d(it) }))
    }

    enum class SearchEmptyDisplayStatus {
        EMPTY_SEARCH, NO_MEMBER_FOUND, HIDDEN
    }

    /**
     * Only signals the screen through resetSearchLiveEvent; no state in this class is cleared.
     */
    fun onSearchNavIconRetapped() {
        resetSearchLiveEvent.call()
    }
}
