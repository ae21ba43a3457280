/*
 * Drives the login screen: it exposes LiveData flags and one-shot events for the screen to
 * observe, reacts to identity messages, and after a login message stores the account, refreshes
 * the active user and registers the device's authenticated accounts with the backend for
 * notifications. Whether an account key is already stored makes the flow a repeat login, which
 * decides whether the close button shows and whether cancelling closes the screen. Device
 * registration runs two nested Rx subscriptions on the io scheduler, and the device id is stored
 * only after the backend accepts it.
 */
package com.selteza.bitclout.features.login

import androidx.lifecycle.MutableLiveData
import com.selteza.bitclout.api.FlickBackendService
import com.selteza.bitclout.data.dto.identity.IdentityMessage
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.remote.AnalyticsWrapper
import com.selteza.bitclout.data.requests.FlickBackendCreateUserDeviceRequest
import com.selteza.bitclout.data.requests.UserDevicePublicKey
import com.selteza.bitclout.data.usecases.NotificationsUseCase
import com.selteza.bitclout.data.usecases.UserUseCase
import com.selteza.bitclout.features.base.BaseViewModel
import com.selteza.bitclout.utilities.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val preferencesWrapper: PreferencesWrapper,
    private val analyticsWrapper: AnalyticsWrapper,
    private val notificationsUseCase: NotificationsUseCase,
    private val flickBackendService: FlickBackendService
) : BaseViewModel() {
    init {
        // Runs once for each view model instance, so the event fires each time the screen gets a
        // new view model.
        analyticsWrapper.fireEvent("viewed_signup_screen")
    }

    val showError = MutableLiveData(false)
    val showSeedPhraseInfoDialog = SingleLiveEvent<Unit>()
    val showCloseButton = MutableLiveData<Boolean>(false)
    val navigateToLogin = SingleLiveEvent<Boolean>()
    val loginSuccess = SingleLiveEvent<Unit>()
    val cancelLogin = SingleLiveEvent<Unit>()
    /**
     * Read once at construction, so a key stored later in this view model's life does not change
     * the value.
     */
    val isSubsequentLogin: Boolean = preferencesWrapper.ownActivePublicKey != ""

    fun onLoginClick() {
        analyticsWrapper.fireEvent("viewed_seedphrase_security_info")
        showSeedPhraseInfoDialog.call()
    }

    fun onLoginContinueClick() {
        navigateToLogin(true)
    }

    /**
     * Traces: on a repeat login with false, only cancelLogin fires; on a first login with false,
     * false is posted and the close button hidden; on a repeat login with true, the close button
     * shows and true is posted.
     */
    fun navigateToLogin(shouldOpenLogin: Boolean) {
        if (isSubsequentLogin && !shouldOpenLogin) {
            cancelLogin.call()
        } else {
            showCloseButton.postValue(shouldOpenLogin && isSubsequentLogin)
            navigateToLogin.postValue(shouldOpenLogin)
        }
    }

    fun onCancelClick() {
        cancelLogin.call()
    }

    fun onMessageReceived(message: IdentityMessage) {
        when (message) {
            is IdentityMessage.IdentityInitializeMessage -> Timber.d("Identity initialise message received")
            is IdentityMessage.IdentityLoginMessage -> handleLogin(message)
            else -> {}
        }
    }

    private fun handleLogin(loginMessage: IdentityMessage.IdentityLoginMessage) {
        analyticsWrapper.fireEvent("logged_in")
        // Looks up the account for the key just added; when it is missing, nothing is stored and
        // no success event fires, so the screen stays where it is.
        val loginInfo = loginMessage.payload.users[loginMessage.payload.publicKeyAdded]
        if (loginInfo != null) {
            userUseCase.storeLoginInfo(loginMessage.payload.publicKeyAdded, loginInfo)
            recordDateInstalled()
            // loginSuccess fires on both success and error, so a failed user refresh still
            // finishes the login, but notification registration only runs on success.
            userUseCase.updateActiveUser(false).subscribe({
                registerForNotifications(loginMessage.payload.publicKeyAdded)
                loginSuccess.call()
            }, {
                Timber.d(it.localizedMessage)
                loginSuccess.call()
            })
        }
    }

    fun cancelledLogin() {
        navigateToLogin(false)
    }

    fun recordDateInstalled() {
        // Long.MIN_VALUE means no install date is stored yet, so only the first login writes one
        // and later logins keep it.
        if (preferencesWrapper.getInstalledDateMillis() == Long.MIN_VALUE) {
            preferencesWrapper.saveInstalledDateMillis(System.currentTimeMillis())
        }
    }

    fun registerForNotifications(publicKey: String) {
        // Every authenticated account, not only the one just added, goes into the request, each
        // with its flag set to true.
        userUseCase.getAllAuthenticatedUsers()
            .subscribeOn(Schedulers.io())
            .flatMap { listOfUsers ->
                Single.just(listOfUsers.map { user ->
                    UserDevicePublicKey(
                        user.publicKey,
                        true,
                    )
                })
            }
            .subscribe({ listOfDevicePublicKeys ->
                val body = FlickBackendCreateUserDeviceRequest(listOfDevicePublicKeys)
                // Reuse the stored device id, or create a new one if none is stored yet
                var gottenBackendId = preferencesWrapper.getUserDeviceForBackend()
                // An empty stored value means no id was saved before, so a fresh random UUID is
                // used.
                if (gottenBackendId == "") {
                    gottenBackendId = UUID.randomUUID().toString()
                }
                val userDeviceId = gottenBackendId
                flickBackendService.putUserDevice(
                    userDeviceId, body
                ).subscribeOn(Schedulers.io())
                    .subscribe({
                        // The id is stored only after success, so if the request fails, the next
                        // attempt generates a different UUID.
                        preferencesWrapper.saveUserDeviceForBackend(
                            userDeviceId
                        )
                        notificationsUseCase.startListeningForUserDeviceId(
                            userDeviceId
                        )
                    }, {
                        // Failures are only logged; no retry is scheduled and no event reaches the
                        // screen.
                        Timber.d(it)
                    })
            }, {
                Timber.d(it)
            })
    }

    fun autoLaunchIfAlreadyAuthenticated() {
        // Does nothing on a first login, which leaves the seed phrase info path as the only way to
        // open login.
        if (isSubsequentLogin) {
            navigateToLogin(true)
        }
    }
}
