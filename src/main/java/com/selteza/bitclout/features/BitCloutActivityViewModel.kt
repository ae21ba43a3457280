/*
 * Holds the activity-wide UI state: navigation toggles, toolbar config, the active user, unread
 * DMs, follower count, and one-shot events the activity observes. On creation it starts Rx
 * subscriptions for the stored public key and user name. It also registers preference listeners,
 * so changing USER_ID, USER_NAME or USER_FOLLOWER_COUNT restarts or feeds the matching stream.
 * Account switching and logout go through the user use case and end by emitting restartActivity.
 * Long-lived subscriptions are disposed in onCleared, but the activity must call
 * onActivityDestroyed to unregister the preference listeners.
 */
package com.selteza.bitclout.features

import android.content.Intent
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selteza.bitclout.R
import com.selteza.bitclout.api.FlickBackendService
import com.selteza.bitclout.data.local.AppDatabase
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.Login
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.models.comms.ToolbarConfig
import com.selteza.bitclout.data.remote.AnalyticsWrapper
import com.selteza.bitclout.data.requests.FlickBackendCreateUserDeviceRequest
import com.selteza.bitclout.data.requests.UserDevicePublicKey
import com.selteza.bitclout.data.services.TransactionSigner
import com.selteza.bitclout.data.services.TransactionSignerWrapper
import com.selteza.bitclout.data.usecases.CurrencyUseCase
import com.selteza.bitclout.data.usecases.DmsUseCase
import com.selteza.bitclout.data.usecases.NotificationsUseCase
import com.selteza.bitclout.data.usecases.UserUseCase
import com.selteza.bitclout.utilities.SingleLiveEvent
import com.selteza.bitclout.utilities.extensions.safeLet
import com.selteza.bitclout.utilities.rx.scheduler.SchedulerUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Hilt supplies every constructor dependency. The init block reads preferences straight away, so
 * preferencesWrapper must already work at construction.
 */
@HiltViewModel
class BitCloutActivityViewModel @Inject constructor(
    private val database: AppDatabase,
    private val userUseCase: UserUseCase,
    private val currencyUseCase: CurrencyUseCase,
    private val dmsUseCase: DmsUseCase,
    private val transactionSignerWrapper: TransactionSignerWrapper,
    private val preferencesWrapper: PreferencesWrapper,
    private val analyticsWrapper: AnalyticsWrapper,
    private val notificationsUseCase: NotificationsUseCase,
    private val flickBackendService: FlickBackendService
) : ViewModel() {
    /**
     * Holds the user, unread-DM and periodic refresh subscriptions. initialiseObservation clears
     * it before adding new ones, so switching accounts does not leave the old account's streams
     * running.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so a name change restarts only the polling, and a key
     * change leaves the polling alone.
     */
    private var followerCountPollingObserver: Disposable? = null

    private val _isNavDrawerEnabled = MutableLiveData<Boolean>()
    val isNavDrawerEnabled: LiveData<Boolean> = _isNavDrawerEnabled

    private val _isBottomNavEnabled = MutableLiveData<Boolean>()
    val isBottomNavEnabled: LiveData<Boolean> = _isBottomNavEnabled

    private val _toolbarConfig = MutableLiveData<ToolbarConfig>()
    val toolbarConfig: LiveData<ToolbarConfig> = _toolbarConfig

    private val _userData = MutableLiveData<User>()
    val userLiveData: LiveData<User> = _userData

    private val _authenticatedAccounts = MutableLiveData<List<User>>()
    val authenticatedAccounts: LiveData<List<User>> = _authenticatedAccounts

    private val _nonActiveAuthenticatedAccounts = MutableLiveData<List<User>>()
    val nonActiveAuthenticatedAccounts: LiveData<List<User>> = _nonActiveAuthenticatedAccounts

    private val _hasUnreadDms = MutableLiveData(false)
    val hasUnreadDms: LiveData<Boolean> = _hasUnreadDms

    private val _ownPublicKey =
        MutableLiveData(preferencesWrapper.ownActivePublicKey)
    val ownPublicKey: LiveData<String> = _ownPublicKey

    /**
     * Starts from the cached count so the UI has a value before the first poll. Later values
     * arrive only through followerCountPrefListener.
     */
    private val _followerCountData = MutableLiveData(preferencesWrapper.activeUserFollowerCount)
    val followerCountLiveData: LiveData<Int> = _followerCountData

    val snackbarTextRes = SingleLiveEvent<Int>()
    val snackbarTextString = SingleLiveEvent<String>()
    val showReviewPrompt = SingleLiveEvent<Unit>()

    val location = MutableLiveData<Int>()

    private val _showProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = _showProgress
    val goToUrlEvent = SingleLiveEvent<String>()

    val sendFeedbackEvent = SingleLiveEvent<Unit>()
    val navigateToUserProfile = SingleLiveEvent<String>()
    val navigateToLoginScreen = SingleLiveEvent<Unit>()
    val showProfileRequiredDialog = SingleLiveEvent<Unit>()
    val showLogoutDialog = SingleLiveEvent<Unit>()
    val copyToClipboardText = SingleLiveEvent<String>()
    val showSwitchAccountBottomSheet = SingleLiveEvent<Unit>()
    val restartActivity = SingleLiveEvent<Intent?>()
    val closeDrawer = SingleLiveEvent<Unit>()

    /**
     * The listener is stored in a property so the same instance is registered and later
     * unregistered. Storing it also matters because SharedPreferences keeps listeners only weakly.
     * A USER_ID change restarts all key-bound subscriptions for whatever key is now stored.
     */
    val publicKeyPrefListener: SharedPreferences.OnSharedPreferenceChangeListener by lazy {
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (key == "USER_ID") {
                initialiseObservation()
            }
        }
    }

    /**
     * Restarts follower polling for the newly saved name. updatePrefs saving a changed name is one
     * path that fires this.
     */
    private val userNamePrefListener: SharedPreferences.OnSharedPreferenceChangeListener by lazy {
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (key == "USER_NAME") {
                observeFollowerCount(preferencesWrapper.activeUserName)
            }
        }
    }

    /**
     * observeFollowerCount only writes preferences, so this listener is the path by which polled
     * counts reach followerCountLiveData.
     */
    private val followerCountPrefListener: SharedPreferences.OnSharedPreferenceChangeListener by lazy {
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "USER_FOLLOWER_COUNT") {
                _followerCountData.postValue(preferencesWrapper.activeUserFollowerCount)
            }
        }
    }

    /**
     * Observation starts here only when a key or name is already stored; otherwise the listeners
     * start it once those preferences are written. The listeners are registered after the direct
     * calls, so those calls are not repeated.
     */
    init {
        if (preferencesWrapper.ownActivePublicKey.isNotBlank()) {
            initialiseObservation()
        }
        preferencesWrapper.registerPreferenceListener(publicKeyPrefListener)

        if (preferencesWrapper.activeUserName.isNotBlank())  {
            observeFollowerCount(preferencesWrapper.activeUserName)
        }
        preferencesWrapper.registerPreferenceListener(userNamePrefListener)
        preferencesWrapper.registerPreferenceListener(followerCountPrefListener)

        userUseCase.migrateLoginInfoIfNecessary()
    }

    /**
     * Reads ownActivePublicKey on each call instead of taking a parameter, so it always follows
     * the current preference. Clearing first disposes the previous account's subscriptions before
     * adding new ones.
     */
    private fun initialiseObservation() {
        compositeDisposable.clear()
        compositeDisposable.addAll(
            userUseCase.observeUser(preferencesWrapper.ownActivePublicKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Besides publishing the user, updatePrefs writes name, avatar and key back to
                    // preferences, which can fire the preference listeners above.
                    _userData.postValue(it)
                        updatePrefs(it)
                }, {
                        Timber.e("User data initialisation error: ${it.localizedMessage}")
                }),
            dmsUseCase.listenToUnreadState()
                .compose(SchedulerUtils.ioToMain())
                .subscribeBy(onError = { Timber.e(it) },
                    onNext = { _hasUnreadDms.postValue(it) }),
            Observable.interval(0, UPDATE_INTERVAL_MINUTES, TimeUnit.MINUTES)
                .flatMapCompletable {
                    // Currency conversions refresh first, then the own user. Each tick's error is
                    // logged and completed, so one failed refresh does not end the interval. With
                    // UPDATE_INTERVAL_MINUTES = 5 this runs at 0, 5, 10… minutes after
                    // subscribing.
                    currencyUseCase.updateCurrencyConversions()
                        .andThen(userUseCase.updateOwnUserFromNetwork())
                        .doOnError { Timber.e("Interval observables error: ${it.localizedMessage}") }
                        .onErrorComplete()
                }
                .subscribeBy(
                    onError = { Timber.e("Interval observables error: ${it.localizedMessage}") }
                )
        )

        // Update diamond levels
        currencyUseCase.updateDiamondLevels()
            .compose(SchedulerUtils.ioToMain<Void>())
            .subscribeBy(onError = { Timber.e(it) },
            )
    }

    /**
     * Disposing the previous poller first keeps a single polling loop. Failed fetches become empty
     * Maybes, so the interval keeps ticking and a failure writes nothing.
     */
    private fun observeFollowerCount(userName: String) {
        followerCountPollingObserver?.dispose()
        followerCountPollingObserver = Observable.interval(0, UPDATE_INTERVAL_MINUTES, TimeUnit.MINUTES)
            .flatMapMaybe {
                userUseCase.getUserFollowersCount(userName)
                    .toMaybe()
                    .doOnError { Timber.e("Follower count observation error: ${it.localizedMessage}") }
                    .onErrorComplete()
            }
            .map {
                // map is used only for its side effect of saving. followerCountPrefListener then
                // publishes the saved value.
                preferencesWrapper.saveActiveUserFollowerCount(it)
            }
            .subscribeBy(
                onError = { Timber.e("Follower count observation error: ${it.localizedMessage}") }
            )
    }

    /**
     * A null name or avatar leaves the stored value unchanged rather than clearing it; the public
     * key is saved every time.
     */
    private fun updatePrefs(loggedInUser: User) {
        loggedInUser.let {
            it.userName?.let { preferencesWrapper.saveActiveUserName(it) }
            it.avatarUrl?.let { preferencesWrapper.saveActiveUserAvatarURL(it) }
            preferencesWrapper.saveActiveUserId(it.publicKey)
        }
    }

    /**
     * Only the Rx subscriptions end here; the preference listeners are unregistered in
     * onActivityDestroyed.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        followerCountPollingObserver?.dispose()
    }

    /**
     * These setters use postValue, so they can be called from any thread. If several values are
     * posted before delivery, only the last one is seen.
     */
    fun displayProgressSpinner(shouldDisplay: Boolean) {
        _showProgress.postValue(shouldDisplay)
    }

    fun enableNavDrawer(enable: Boolean) {
        _isNavDrawerEnabled.postValue(enable)
    }

    fun enableBottomNav(enable: Boolean) {
        _isBottomNavEnabled.postValue(enable)
    }

    fun updateToolbarConfig(config: ToolbarConfig) {
        _toolbarConfig.postValue(config)
    }

    /**
     * An empty name, or any error while fetching it, is treated as having no profile, so the
     * profile-required dialog is shown instead of navigating.
     */
    fun onNavDrawerProfileClicked() {
        userUseCase.getOwnUserName()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it == "") {
                    showProfileRequiredDialog.call()
                } else {
                    navigateToUserProfile.postValue(it)
                }
            }, {
                showProfileRequiredDialog.call()
            })
    }

    fun onNavDrawerSettingsClicked() {

    }

    fun onNavDrawerTsAndCsClicked() {
        goToUrlEvent.postValue(TERMS_AND_CONDITIONS_URL)
    }

    fun onNavDrawerPrivacyPolicyClicked() {
        goToUrlEvent.postValue(PRIVACY_POLICY_URL)
    }

    fun onNavDrawerGetInTouchClicked() {
        sendFeedbackEvent.call()
    }

    fun onNavDrawerLogOutClicked() {
        showLogoutDialog.call()
    }

    /**
     * Copying and the confirmation are two separate events. With one argument, Kotlin resolves to
     * the overload at the end of the class, which passes the same public-key message.
     */
    fun copyToClipboard(publicKey: String, confirmationMessage: Int = R.string.public_key_copied) {
        copyToClipboardText.postValue(publicKey)
        showSnackbar(confirmationMessage)
    }

    fun showSnackbar(stringRes: Int) {
        snackbarTextRes.postValue(stringRes)
    }

    fun showSnackbar(textToDisplay: String) {
        snackbarTextString.postValue(textToDisplay)
    }

    fun onNavDrawerBlockedUsersClicked() {
    }

    fun switchAccountButtonClicked() {
        showSwitchAccountBottomSheet.call()
    }

    /**
     * After switching the login, the activity is restarted with the given intent.
      */
    fun switchActiveAccountTo(publicKey: String?, restartIntent: Intent? = null) {
        // A null key shows the generic error and never turns the spinner on. The switch runs after
        // a 500 ms timer. On success the spinner stays on because the activity restarts with
        // restartIntent, which may be null. On failure the spinner is turned off and the error
        // snackbar shown.
        publicKey?.let {
            _showProgress.postValue(true)
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .flatMap { userUseCase.switchActiveLoginTo(publicKey).toObservable() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    restartActivity.postValue(restartIntent)
                }, {
                    _showProgress.postValue(false)
                    Timber.d(it)
                    showSnackbar(R.string.general_error)
                })
        } ?: run {
            showSnackbar(R.string.general_error)
        }
    }

    /**
     * The wrapper holds one signer, so each registration replaces the previous one.
     */
    fun registerTransactionSigner(transactionSigner: TransactionSigner) {
        transactionSignerWrapper.transactionSigner = transactionSigner
    }

    /**
     * The signer is cleared only if the wrapper still holds this activity's signer. A newer
     * activity that registered in the meantime keeps its own.
     */
    fun onActivityDestroyed(transactionSigner: TransactionSigner) {
        preferencesWrapper.unregisterPreferenceListener(publicKeyPrefListener)
        preferencesWrapper.unregisterPreferenceListener(followerCountPrefListener)
        preferencesWrapper.unregisterPreferenceListener(userNamePrefListener)

        if (transactionSigner == transactionSignerWrapper.transactionSigner) {
            transactionSignerWrapper.transactionSigner = null
        }
    }

    /**
     * Local data for the current key is cleared on an IO coroutine, then the device is
     * re-registered with the logins that remain. With none left, it stops notifications, clears
     * the active login and navigates to login; otherwise it switches to the first remaining login.
     * Both branches then emit restartActivity. Errors are only logged, leaving the spinner on.
     */
    fun performLogout() {
        analyticsWrapper.fireEvent("logged_out")
        _showProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            userUseCase.clearLocalDataForPublicKey(preferencesWrapper.ownActivePublicKey)

            userUseCase.getAllLogins()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { remainingLogins ->
                    // Re-register the device with the remaining logins
                    updateUserDeviceWithRemainingLogins(remainingLogins)

                    // Either go to the login screen, or log in to next account
                    if (remainingLogins.isEmpty()) {
                        notificationsUseCase.stopListening()
                        userUseCase.setActiveLogin(null)
                        navigateToLoginScreen.call()
                        return@flatMap Single.just(Unit)
                    } else {
                        // The first login in getAllLogins order, the same order
                        // loadAuthenticatedAccounts sorts by.
                        val nextLogin = remainingLogins.first()
                        return@flatMap userUseCase.switchActiveLoginTo(nextLogin.publicKey)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    restartActivity.call()
                }, {
                    Timber.d(it)
                })
        }
    }

    /**
     * Long.MIN_VALUE marks a date not yet recorded. The first call with no install date only
     * records it and returns, so a prompt needs a later call at least 5 whole days afterwards.
     */
    fun showRatePromptIfAppropriate() {
        safeLet(
            preferencesWrapper.getInstalledDateMillis(),
            preferencesWrapper.getRatingLastRequestedMillis()
        ) { installedDate, ratingLastRequestedDate ->
            if (installedDate == Long.MIN_VALUE) {
                preferencesWrapper.saveInstalledDateMillis(System.currentTimeMillis())
                return@safeLet
            }

            val today = Calendar.getInstance()
            // toDays truncates, so 4 days 23 hours counts as 4 and fails the 5-day check.
            val daysOfInstallation =
                TimeUnit.MILLISECONDS
                    .toDays(today.timeInMillis - installedDate)

            // Example: a last prompt on 10 January gives 10 May after adding months, then 15 May.
            // A call on 14 May yields false; a call on 15 May at or after the original time of day
            // yields true, because Calendar compares full timestamps.
            val canRequestAgain = if (ratingLastRequestedDate != Long.MIN_VALUE) {
                // At least 4 months and 5 days must have passed since the last prompt
                val lastRequestDate = Calendar.getInstance().apply {
                    timeInMillis = ratingLastRequestedDate
                    add(Calendar.MONTH, 4)
                    add(Calendar.DATE, 5)
                }

                today >= lastRequestDate
            } else {
                // First time, no need to adjust date
                true
            }

            if (daysOfInstallation >= 5 && canRequestAgain) {
                // Saving before emitting means any later call waits the full interval again.
                preferencesWrapper.saveRatingLastRequestedMillis(System.currentTimeMillis())
                showReviewPrompt.call()
            }
        }
    }

    /**
     * An empty stored id means no backend device exists yet. A random UUID is registered with
     * every authenticated user's key and saved only after the backend accepts it. A failed request
     * leaves the id empty, so the next call retries with a fresh UUID.
     */
    fun registerForPushNotifications() {

        val userDeviceId = preferencesWrapper.getUserDeviceForBackend()

        if (userDeviceId != "") {
            // Already registered, just listen
            notificationsUseCase.startListeningForUserDeviceId(userDeviceId)
        } else {
            userUseCase.getAllAuthenticatedUsers()
                .subscribeOn(Schedulers.io())
                .flatMap { users ->
                    Single.just(users.map { UserDevicePublicKey(it.publicKey, true) })
                }
                .subscribe({
                    val newUserDeviceRequest = FlickBackendCreateUserDeviceRequest(
                        it
                    )
                    val newDeviceId = UUID.randomUUID().toString()
                    flickBackendService.putUserDevice(newDeviceId, newUserDeviceRequest)
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            preferencesWrapper.saveUserDeviceForBackend(newDeviceId)
                            notificationsUseCase.startListeningForUserDeviceId(newDeviceId)
                        }, {
                            Timber.d(it)
                        })
                }, {
                    Timber.d(it)
                })
        }
    }

    fun sendAnalyticsForPushNotifType(type: String) {
        analyticsWrapper.fireEvent(
            "opened_app_from_notification",
            mapOf("type" to type)
        )
    }

    /**
     * Users are ordered by the position of their login in getAllLogins. Example: logins [B, A] and
     * users [A, B] give [B, A]; a user with no matching login gets index -1 and sorts first. The
     * non-active list drops the user matching the key stored when the result arrives.
     */
    fun loadAuthenticatedAccounts() {
        Single.zip(
            userUseCase.getAllAuthenticatedUsers(),
            userUseCase.getAllLogins()
        ) { users, logins ->
            users.sortedWith(compareBy { logins.indexOfFirst { login -> login.publicKey == it.publicKey } })
        }
            .subscribeOn(Schedulers.io())
            .subscribe({
                _authenticatedAccounts.postValue(it)
                _nonActiveAuthenticatedAccounts.postValue(
                    it.filter {  user -> user.publicKey != preferencesWrapper.ownActivePublicKey }
                )
            }, {
                Timber.d(it)
            })
    }

    /**
     * Reuses the stored device id. The success result is ignored and failures are only logged, and
     * performLogout does not wait for this request.
     */
    private fun updateUserDeviceWithRemainingLogins(
        remainingLogins: List<Login>
    ) {
        val userKeys = remainingLogins.map {
            UserDevicePublicKey(
                it.publicKey,
                true
            )
        }

        val userDeviceRequest = FlickBackendCreateUserDeviceRequest(userKeys)

        flickBackendService.putUserDevice(
            preferencesWrapper.getUserDeviceForBackend(),
            userDeviceRequest
        )
            .subscribeOn(Schedulers.io())
            .subscribe({

            }, {
                Timber.d(it)
            })
    }

    fun copyToClipboard(publicKey: String) {
        copyToClipboard(publicKey, R.string.public_key_copied)
    }

    /**
     * UPDATE_INTERVAL_MINUTES sets the period for both the user/currency refresh and follower
     * polling. Both start with an immediate tick.
     */
    companion object {
        private const val UPDATE_INTERVAL_MINUTES = 5L
        private const val TERMS_AND_CONDITIONS_URL = "https://www.vendor.example/terms"
        private const val PRIVACY_POLICY_URL = "https://www.vendor.example/privacy"
    }

}
