/*
 * Serves profile, follow, login and account-switching operations for the app's active account. It
 * combines the remote BitcloutService, the PreferencesWrapper that holds the active account's key,
 * name, avatar and login data, and local DAOs for users, logins and cached content. Most network
 * reads start from the active public key read out of preferences, so any method that changes the
 * active account must write preferences before the profile is fetched again. Switching goes
 * through switchActiveLoginTo, then setActiveLogin, clearCachedData and updateActiveUser, in that
 * order. Network reads come back as Rx streams, while the saving and clearing methods call the
 * DAOs directly and return nothing.
 */
package com.selteza.bitclout.data.usecases

import android.net.Uri
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava3.observable
import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.CoinHodlersPagingSource
import com.selteza.bitclout.data.exceptions.NoProfileException
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.local.dao.ConversationDao
import com.selteza.bitclout.data.local.dao.DecryptedMessageDao
import com.selteza.bitclout.data.local.dao.LoginDao
import com.selteza.bitclout.data.local.dao.NotificationDao
import com.selteza.bitclout.data.local.dao.PostDao
import com.selteza.bitclout.data.local.dao.UserDao
import com.selteza.bitclout.data.models.Login
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.models.UsersFollowed
import com.selteza.bitclout.data.models.submitTransaction
import com.selteza.bitclout.data.dto.identity.IdentityPublicUserInfo
import com.selteza.bitclout.data.requests.BitcloutCreateFollowRequest
import com.selteza.bitclout.data.requests.BitcloutGetFollowsRequest
import com.selteza.bitclout.data.requests.BitcloutGetProfilesRequest
import com.selteza.bitclout.data.requests.BitcloutGetSingleProfileRequest
import com.selteza.bitclout.data.requests.BitcloutGetUsersRequest
import com.selteza.bitclout.data.services.TransactionSignerWrapper
import com.selteza.bitclout.features.profile.HodlerEntity
import com.selteza.bitclout.utilities.extensions.safeLet
import com.selteza.bitclout.utilities.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Built by injection with the service, the preferences wrapper and the DAOs; bitcloutService and
 * preferencesWrapper are internal rather than private, and both are also handed to each hodlers
 * paging source.
 */
class UserUseCase @Inject constructor(
    internal val bitcloutService: BitcloutService,
    internal val preferencesWrapper: PreferencesWrapper,
    private val transactionSignerWrapper: TransactionSignerWrapper,
    private val userDao: UserDao,
    private val loginDao: LoginDao,
    private val notificationDao: NotificationDao,
    private val conversationDao: ConversationDao,
    private val decryptedMessageDao: DecryptedMessageDao,

    private val postDao: PostDao
) {

    /**
     * Single.just reads the preference when this method is called, not when the Single is
     * subscribed, so a chain built before an account switch keeps the old key.
     */
    fun getOwnPublicKey(): Single<String> {
        return Single.just(
            preferencesWrapper.ownActivePublicKey
        )
    }

    fun getOwnUserName(): Single<String> {
        return Single.just(preferencesWrapper.activeUserName)

    }

    /**
     * Like getOwnPublicKey, the value is captured at call time; after setActiveLogin it is empty
     * until updateActiveUser saves a new avatar.
     */
    fun getOwnUserAvatar(): Single<String> {
        return Single.just(preferencesWrapper.activeUserAvatarURL)

    }

    /**
     * Looks up the active key through the stateless users endpoint and keeps only the first entry;
     * an empty UserList makes first() fail the Single with NoSuchElementException. subscribeOn
     * placed after flatMap still moves the whole upstream, including the network call, onto the IO
     * scheduler.
     */
    fun getOwnUsersFollowed(): Single<UsersFollowed> {
        return getOwnPublicKey().flatMap { ownPublicKey ->
            bitcloutService.getUsersStateless(BitcloutGetUsersRequest(listOf(ownPublicKey)))
        }.subscribeOn(Schedulers.io())
            .map { usersStateless ->
                UsersFollowed.fromDTO(usersStateless.UserList.first())
            }
    }

    /**
     * Same lookup as getOwnUsersFollowed, but a user without a profile entry fails with
     * NoProfileException, which updateActiveUser treats as an expected outcome rather than an
     * error. Prices are converted with the preferences' nanos-to-USD converter at mapping time.
     */
    fun getOwnUserProfile(): Single<User> {
        return getOwnPublicKey().flatMap { ownPublicKey ->
            bitcloutService.getUsersStateless(BitcloutGetUsersRequest(listOf(ownPublicKey)))
        }.subscribeOn(Schedulers.io())
            .map { usersStateless ->
                val userProfile =
                    usersStateless.UserList.first().ProfileEntryResponse ?: throw NoProfileException()
                User.fromDTO(
                    userProfile,
                    preferencesWrapper.bitcloutNanosToUSDConverter()
                )
            }
    }

    /**
     * Passes through the DAO's stream for that key without touching the network, so it reflects
     * whatever saveUser last stored.
     */
    fun observeUser(publicKey: String): Observable<User> {
        return userDao.getUser(publicKey)
    }

    /**
     * Unlike getOwnUserProfile this applies no subscribeOn, so the request and the save run on
     * whichever scheduler the subscriber picks. A missing profile entry skips the save and still
     * completes, so callers cannot tell the two cases apart.
     */
    fun updateOwnUserFromNetwork(): Completable {
        return getOwnPublicKey().flatMap { ownPublicKey ->
            bitcloutService.getUsersStateless(BitcloutGetUsersRequest(listOf(ownPublicKey)))
        }.flatMapCompletable { usersStateless ->
            usersStateless.UserList.first().ProfileEntryResponse?.let {
                saveUser(
                    User.fromDTO(it, preferencesWrapper.bitcloutNanosToUSDConverter())
                )
            }
            return@flatMapCompletable Completable.complete()
        }

    }

    fun saveUser(user: User) {
        userDao.insert(user)
    }


    fun getAllAuthenticatedUsers(): Single<List<User>> = userDao.getAllUsers()


    fun getAllLogins(): Single<List<Login>> = loginDao.getAllLogins()


    /**
     * Looks the profile up by username rather than by public key and converts it with the current
     * nanos-to-USD converter.
     */
    fun getUserProfileFromUsername(userName: String): Single<User> {

        return bitcloutService.getSingleProfile(BitcloutGetSingleProfileRequest(Username = userName))
            .subscribeOn(Schedulers.io())
            .map {
                it.Profile
            }.map {
                User.fromDTO(
                    it,
                    preferencesWrapper.bitcloutNanosToUSDConverter()
                )
            }

    }

    /**
     * First value: whether the looked-up user's followed-keys list contains the active key. Second
     * value: whether that user's holdings include a coin whose creator is the active key. For
     * example, with active key K, a followed list of [K, X] and no holding of K's coin, the result
     * is (true, false).
     */
    fun getIsFollowingAndHoldingUserCoin(
        userPublicKey: String
    ): Single<Pair<Boolean, Boolean>> {
        return bitcloutService.getUsersStateless(BitcloutGetUsersRequest(listOf(userPublicKey)))
            .subscribeOn(Schedulers.io())
            .map {
                val ownPublicKey = preferencesWrapper.ownActivePublicKey
                // An empty UserList makes this mapper throw, which RxJava 3 turns into a
                // NullPointerException error.
                it.UserList.firstOrNull()?.let { dto ->
                    val isFollowing = dto.PublicKeysBase58CheckFollowedByUser.contains(
                        ownPublicKey
                    )
                    val isHolding =
                        dto.UsersYouHODL.find { it.CreatorPublicKeyBase58Check == ownPublicKey } != null

                    isFollowing to isHolding
                }!!
            }
    }

    /**
     * Counts followers by username, not by key; updateActiveUser passes an empty string when the
     * profile has no username.
     */
    fun getUserFollowersCount(userName: String): Single<Int> {
        return bitcloutService.getFollowsStateless(
            BitcloutGetFollowsRequest(
                Username = userName
            )
        )
            .map {
                it.NumFollowers
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The request always names the active key as follower; isUnfollow true turns the same request
     * into an unfollow. Signing and submitting are left to submitTransaction, whose Completable is
     * returned as is.
     */
    fun followUser(
        publicKeyToFollow: String,
        isUnfollow: Boolean
    ): Completable {

        return bitcloutService.createFollow(
            BitcloutCreateFollowRequest(
                preferencesWrapper.ownActivePublicKey,
                publicKeyToFollow,
                isUnfollow
            )
        ).submitTransaction(
            transactionSignerWrapper,
            bitcloutService,
            preferencesWrapper
        )
    }


    /**
     * Saves the identity data under the given key, stamps lastAccessed with the current time, then
     * makes it the active login. It fetches no profile, so the stored user name stays as before
     * and the avatar is blank until updateActiveUser runs.
     */
    fun storeLoginInfo(
        publicKey: String,
        identityPublicUserInfo: IdentityPublicUserInfo
    ) {

        val login = Login(
            publicKey = publicKey,
            btcDepositAddress = identityPublicUserInfo.btcDepositAddress,
            accessLevelHmac = identityPublicUserInfo.accessLevelHmac,
            encryptedSeedHex = identityPublicUserInfo.encryptedSeedHex,
            lastAccessed = System.currentTimeMillis()
        )

        loginDao.insert(login)
        setActiveLogin(login)

    }

    /**
     * Copies login data kept only in preferences into the login table; the block receives the four
     * preference values from safeLet. The subscription is fire-and-forget on the IO scheduler, so
     * this returns before any insert happens, and a login that is found leaves everything
     * unchanged.
     */
    fun migrateLoginInfoIfNecessary() {
        safeLet(
            preferencesWrapper.ownActivePublicKey,
            preferencesWrapper.bitcoinDepositAddress,
            preferencesWrapper.accessLevelHmac,
            preferencesWrapper.encryptedSeedHex
        ) { pubKey, btcAddress, hmac, hex ->
            loginDao.getLogin(pubKey)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {
                    // No stored login for this key yet, so store one from the saved preferences
                    if (preferencesWrapper.ownActivePublicKey != "") {
                        // The check above re-reads the preference rather than using pubKey, and
                        // lastAccessed is set to the migration time.
                        val login = Login(
                            publicKey = pubKey,
                            btcDepositAddress = btcAddress,
                            accessLevelHmac = hmac,
                            encryptedSeedHex = hex,
                            lastAccessed = System.currentTimeMillis()
                        )
                        loginDao.insert(login)
                    }
                })
        }
    }

    /**
     * Wraps the DAO lookup in a new Single that forwards the login or the DAO's error unchanged;
     * switchActiveLoginTo applies the IO scheduler to it.
     */
    private fun getLoginInfoForPublicKey(pubKey: String): Single<Login> {
        return Single.create<Login> { emit ->
            loginDao.getLogin(pubKey)
                .subscribe({ login -> emit.onSuccess(login) }, { error -> emit.onError(error) })
        }
    }

    /**
     * Order matters: setActiveLogin must write the new key to preferences before updateActiveUser,
     * because updateActiveUser reads the key through getOwnPublicKey. clearCachedData runs in
     * between so notifications, conversations and posts from the previous account are dropped. The
     * Single emits the updated Login only after updateActiveUser completes, and it fails if the
     * lookup or the refresh fails.
     */
    fun switchActiveLoginTo(publicKey: String): Single<Login> {
        return getLoginInfoForPublicKey(publicKey)
            .subscribeOn(Schedulers.io())
            .flatMap {
                it.lastAccessed = System.currentTimeMillis()
                updateLogin(it)
                setActiveLogin(it)
                clearCachedData()
                // isSwitchAccount true skips saving the fetched profile to the user table; only
                // name, avatar and follower count go to preferences.
                updateActiveUser( isSwitchAccount = true).toSingle { it }
            }
    }

    /**
     * A null login writes empty strings to every field, which clears the active account. The
     * avatar is blanked even for a real login so the previous account's image is not kept; the
     * user name is not touched here.
     */
    fun setActiveLogin(login: Login?) {
        preferencesWrapper.saveActiveUserAvatarURL("")
        preferencesWrapper.saveBitcoinDepositAddress(login?.btcDepositAddress ?: "")
        preferencesWrapper.saveActiveUserId(login?.publicKey ?: "")
        preferencesWrapper.saveAccessLevelHmac(login?.accessLevelHmac ?: "")
        preferencesWrapper.saveEncryptedSeedHex(login?.encryptedSeedHex ?: "")
    }

    /**
     * Any error other than NoProfileException resubscribes the whole chain, both the profile and
     * the follower-count requests, at most three times before the error is passed on. A missing
     * profile completes after storing a blank user instead of failing.
     */
    fun updateActiveUser(isSwitchAccount: Boolean): Completable {
        return Completable.create { emitter ->
            getOwnUserProfile().map {
                // These side effects sit inside map, so each retry runs them again; a null name or
                // avatar leaves the previous preference value in place.
                if (!isSwitchAccount) saveUser(it)
                it.userName?.let { userName -> preferencesWrapper.saveActiveUserName(userName) }
                it.avatarUrl?.let { pAvatarUrl -> preferencesWrapper.saveActiveUserAvatarURL(pAvatarUrl) }
                return@map it
            }.flatMap {
                // The follower count is what the Completable waits for before it completes.
                getUserFollowersCount(
                    it.userName ?: ""
                )
            }.retry(3) { throwable -> throwable !is NoProfileException }
                .compose(SchedulerUtils.ioToMain())
                .subscribeBy(onSuccess = {
                    preferencesWrapper.saveActiveUserFollowerCount(it)
                    emitter.onComplete()
                }, onError = { error ->
                    if (error is NoProfileException) {
                        // runBlocking waits for the launched IO child coroutine, so the blank user
                        // and the cleared preferences are written before onComplete below is
                        // called, and the calling thread is blocked until then.
                        runBlocking {

                            launch(Dispatchers.IO) {
                                saveUser(User.blankUser(preferencesWrapper.ownActivePublicKey))
                                preferencesWrapper.saveActiveUserName("")
                                preferencesWrapper.saveActiveUserAvatarURL("")
                                preferencesWrapper.saveActiveUserFollowerCount(0)
                            }
                        }
                        emitter.onComplete()

                    } else {
                        emitter.onError(error)
                    }
                })
        }
    }

    /**
     * Wipes notifications, conversations and posts for all accounts, while users, logins and
     * decrypted messages stay.
     */
    private fun clearCachedData() {
        notificationDao.deleteNotifications()
        conversationDao.clearAll()
        postDao.clearAll()
    }


    /**
     * Searches on behalf of the given key rather than the active one, passing 20 straight into
     * createSearchProfilesRequest, and converts every profile found with the current USD
     * converter.
     */
    fun searchForUsers(ownPubKey: String, searchString: String): Single<List<User>> {
        return bitcloutService.getProfiles(
            BitcloutGetProfilesRequest.createSearchProfilesRequest(
                ownPubKey,
                searchString,
                20
            )
        )
            .subscribeOn(Schedulers.io()).map { response ->
                response.ProfilesFound.map {
                    User.fromDTO(
                        it,
                        preferencesWrapper.bitcloutNanosToUSDConverter()
                    )
                }
            }
    }

    /**
     * Needs the user's name, public key and coin price; if safeLet yields null, the elvis branch
     * gives the caller one empty PagingData instead of a pager. The factory lambda builds a fresh
     * CoinHodlersPagingSource each time Paging asks for one, such as after invalidation, and
     * passes the click callbacks through.
     */
    fun getPagedHodlersOfUsersCoin(
        user: User?,
        isOwnProfile: Boolean,
        onClickHodler: (String) -> Unit,
        onClickInfo: () -> Unit,
        onClickEmptyHodlersCTA: () -> Unit
    ): Observable<PagingData<HodlerEntity>> {

        return safeLet(
            user?.userName,
            user?.publicKey,
            user?.coinPriceBitcloutNanos
        ) { creatorUserName, coinAddress, coinPrice ->
                Pager(
                    PagingConfig(
                        pageSize = HODLERS_PAGE_SIZE,
                        enablePlaceholders = false,
                    ), pagingSourceFactory = {
                        CoinHodlersPagingSource(
                            userName = creatorUserName,
                            profileUserPublicKey = coinAddress,
                            creatorCoinPriceNanos = coinPrice,
                            isOwnProfile = isOwnProfile,
                            onClickHodler = { onClickHodler(it) },
                            onClickInfo = { onClickInfo() },
                            onClickEmptyHodlersCTA = { onClickEmptyHodlersCTA() },
                            service = this.bitcloutService,
                            preferencesWrapper = this.preferencesWrapper
                        )
                    }
                ).observable
        }
            ?: return Observable.just(PagingData.empty())
    }

    /**
     * Subject and body are each percent-encoded with Uri.encode, so characters such as & or ?
     * inside them cannot break the query; for example, a subject "A & B" becomes "A%20%26%20B".
     */
    fun generateReportEmailLink(subject: String, body: String): Uri {
        val mailToString = "mailto:" + "feedback@mail.example" + "?subject=" + Uri.encode(subject)
        return Uri.parse(mailToString + "&body=" + Uri.encode(body))
    }

    /**
     * Used by switchActiveLoginTo to persist the new lastAccessed value.
     */
    private fun updateLogin(login: Login) {
        loginDao.update(login)
    }

    /**
     * Removes the login, the stored user and the decrypted messages for this key only, but
     * notifications, posts and conversations are wiped for every account. Preferences are not
     * changed, so the active key may still name the removed login.
     */
    fun clearLocalDataForPublicKey(pubKey: String) {
        loginDao.deleteLoginForPublicKey(pubKey)
        userDao.deleteUserForPublicKey(pubKey)
        notificationDao.deleteNotifications()
        postDao.clearAll()
        conversationDao.clearAll()
        decryptedMessageDao.deleteForPublicKey(pubKey)
    }

    companion object {
        /**
         * Page size for the hodlers Pager; placeholders are off, so only loaded items are shown.
         */
        const val HODLERS_PAGE_SIZE = 50
    }

    fun blockUser(user: User) {

    }
}
