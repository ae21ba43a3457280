/*
 * Hosts the app's navigation graph and ties it to the toolbar, the side drawer and the bottom
 * navigation. It turns LiveData events from BitCloutActivityViewModel into UI actions such as
 * dialogs, snackbars, navigation, clipboard copies, custom tabs and activity restarts. At creation
 * it picks the start destination by whether a stored active public key exists. When a key exists,
 * it replays a deep link and a push-notification payload that arrive as intent extras. It is also
 * the TransactionSigner the view model registers: each sign, decrypt or JWT request goes to an
 * embedded IdentityWebview under a random message id, and the reply is matched by that id from a
 * subject the webview's listener feeds.
 */
package com.selteza.bitclout

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.adapters.bindSrcUrl
import com.selteza.bitclout.data.dto.identity.IdentityMessage
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.EncryptedIdentityMessage
import com.selteza.bitclout.data.models.PushNotificationData
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.models.comms.ToolbarType
import com.selteza.bitclout.data.services.TransactionSigner
import com.selteza.bitclout.databinding.ActivityBitcloutBinding
import com.selteza.bitclout.databinding.NavDrawerBinding
import com.selteza.bitclout.features.BitCloutActivityViewModel
import com.selteza.bitclout.features.switchaccount.SwitchAccountAdapter
import com.selteza.bitclout.ui.ProfileRequiredDialog
import com.selteza.bitclout.utilities.IdentityWebview
import com.selteza.bitclout.utilities.extensions.getDrawableCompat
import com.selteza.bitclout.utilities.extensions.safeLet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pusher.pushnotifications.PushNotifications
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

/**
 * The view model holds this activity as its signer from onCreate until onDestroy passes the
 * activity to onActivityDestroyed.
 */
@AndroidEntryPoint
class BitCloutActivity : Hilt_BitCloutActivity(), TransactionSigner {

    /**
     * Carries every reply from the identity webview. Each signer request filters for its own fresh
     * UUID, so the last message that a BehaviorSubject replays to a new subscriber never matches
     * an earlier request.
     */
    private val identityMessageSubject = BehaviorSubject.create<IdentityMessage>()

    private val viewModel by viewModels<BitCloutActivityViewModel>()
    /**
     * Set in onCreate before any observer is registered, so the non-null assertions in the
     * observers hold once the activity is created.
     */
    private var binding: ActivityBitcloutBinding? = null
    private var bindingNavDrawer: NavDrawerBinding? = null
    /**
     * Toggled by the snackbar callback in showSnackBar. While it is true, new snackbar texts from
     * the view model are dropped, not queued.
     */
    private var isSnackbarVisible = false

    @Inject
    lateinit var preferencesWrapper: PreferencesWrapper

    /**
     * Chosen from the night-mode bits of the current configuration. For example, when uiMode
     * masked with UI_MODE_NIGHT_MASK equals UI_MODE_NIGHT_YES, the dark-mode background is used.
     * It is computed on first use and kept for this instance.
     */
    private val toolbarIconBackground: Drawable? by lazy {
        if ((resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) == Configuration.UI_MODE_NIGHT_YES) {
            getDrawableCompat(R.drawable.toolbar_icon_background_dark_mode)
        } else {
            getDrawableCompat(R.drawable.toolbar_icon_background_light_mode)
        }
    }

    private val toolbarNoIconBackground: Drawable? by lazy {
        getDrawableCompat(R.drawable.toolbar_no_icon_background)
    }

    override fun onNewIntent(intent: Intent?) {
        // Only links with the "selteza" scheme are routed. Other intents only reach the
        // superclass.
        if (intent?.scheme == "selteza") {
            // Goes through the same path parser as the pending deep link extra read in onCreate.
            val data = intent?.data?.toString()
            handlePendingDeepLinks(data, findNavController(R.id.navHostfragmentContainer))
        }
        super.onNewIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The spinner is turned on before any setup. It is turned off in the logged-out branch or
        // by push-notification handling, but not when that handling hands off to an account
        // switch.
        viewModel.displayProgressSpinner(true)

        PushNotifications.start(applicationContext, "YOUR_PUSHER_INSTANCE_ID")

        binding = ActivityBitcloutBinding.inflate(layoutInflater)
        bindingNavDrawer = NavDrawerBinding.inflate(layoutInflater)

        // A blank key counts as empty or whitespace-only and means no account is active.
        val isLoggedOut = preferencesWrapper.ownActivePublicKey.isBlank()

        // The content view and support action bar must be set before showLogoToolbar, which works
        // through supportActionBar and the toolbar view.
        setContentView(binding!!.root)
        setSupportActionBar(binding!!.toolbar)
        showLogoToolbar()

        // Navigation setup
        val navController = findNavController(R.id.navHostfragmentContainer)
        // The graph is inflated by hand so the start destination can be picked at runtime.
        // Assigning it to the controller then opens that start destination.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostfragmentContainer) as NavHostFragment
        val navGraph = navHostFragment.navController.navInflater.inflate(R.navigation.nav_graph_home).also {
            it.setStartDestination(if (isLoggedOut) R.id.login else R.id.homeFeed)
        }
        navController.graph = navGraph

        // postValue lets the view model see every destination change. If several are posted before
        // the main thread runs, only the last is delivered.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewModel.location.postValue(destination.id)
        }

        // These five tab destinations count as top level: the toolbar shows no up arrow on them,
        // and its navigation icon opens the drawer layout.
        val appBarConfiguration = AppBarConfiguration.Builder(
                R.id.homeFeed,
                R.id.homeSearch,
                R.id.homeWallet,
                R.id.homeNotifications,
                R.id.homeDMs
            )
            .setOpenableLayout(binding!!.drawerLayout).build()


        binding!!.viewModel = viewModel
        binding!!.navDrawerLayout?.activityViewModel = viewModel
        // Fills the drawer's version label with the installed package's versionName.
        binding!!.navDrawerLayout?.navDrawerVersion?.text =  getString(R.string.nav_drawer_version,
            packageManager.getPackageInfo(
                packageName,
                0
            ).versionName.toString()
        )
        binding!!.lifecycleOwner = this

        findViewById<Toolbar>(R.id.toolbar).setupWithNavController(navController, appBarConfiguration)
        findViewById<NavigationView>(R.id.drawerNavView).setupWithNavController(navController)
        findViewById<BottomNavigationView>(R.id.menu_bottom_main).setupWithNavController(navController)

        // Keeps the support action bar's title and up state in step with the current destination,
        // using the same top-level set.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        // Registering here lets view model calls reach signTransaction, decryptMessages and
        // createJWT on this activity.
        this.viewModel.registerTransactionSigner(transactionSigner = this)
        viewModel.loadAuthenticatedAccounts()

        // Observe changes from ViewModel
        viewModel.showProfileRequiredDialog.observe(this) {
            ProfileRequiredDialog(this@BitCloutActivity).show()
        }
        viewModel.showLogoutDialog.observe(this) {
            // Logout runs only on the positive button; cancel just closes the dialog.
            MaterialDialog.Builder(this)
                .title(R.string.logout)
                .content(R.string.logout_dialog_body)
                .positiveText(R.string.confirm)
                .negativeText(android.R.string.cancel)
                .onPositive { _, _ ->
                    viewModel.performLogout()
                }
                .show()
        }
        // When disabled, the drawer is locked closed so a swipe cannot open it.
        viewModel.isNavDrawerEnabled.observe(this) { enabled ->
            val lockMode = if (!enabled) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
            binding!!.drawerLayout?.setDrawerLockMode(lockMode)
        }
        // A badge on the DM tab marks unread DMs, and the badge is removed when none remain.
        viewModel.hasUnreadDms.observe(this) {
            if (it) {
                binding!!.menuBottomMain?.getOrCreateBadge(R.id.homeDMs)?.backgroundColor = getColor(
                    R.color.flick_blue_two
                )
            } else {
                binding!!.menuBottomMain?.removeBadge(R.id.homeDMs)
            }
        }
        viewModel.isBottomNavEnabled.observe(this) { enabled ->
            binding!!.menuBottomMain?.visibility = if (enabled) View.VISIBLE else View.GONE
        }
        // EMPTY reuses the title toolbar with a blank title, and NONE hides the action bar until a
        // later config shows it again.
        viewModel.toolbarConfig.observe(this) { config ->
            when (config.type) {
                ToolbarType.ICON -> showLogoToolbar()
                ToolbarType.TITLE -> showTitleToolbar(config.title)
                ToolbarType.EMPTY -> showTitleToolbar(null)
                ToolbarType.NONE -> supportActionBar?.hide()
                else -> {}
            }
        }
        viewModel.copyToClipboardText.observe(this) {
            performCopyToClipboard(it)
        }
        // Both snackbar sources are ignored while a snackbar is on screen.
        viewModel.snackbarTextRes.observe(this) {
            if (!isSnackbarVisible) {
                showSnackBar(it)
            }
        }
        viewModel.snackbarTextString.observe(this) {
            if (!isSnackbarVisible) {
                showSnackBar(it)
            }
        }
        // Each user emission rewires toolbar, drawer and bottom navigation to the same controller
        // and top-level set.
        viewModel.userLiveData.observe(this) {
            findViewById<Toolbar>(R.id.toolbar).setupWithNavController(navController, appBarConfiguration)
            findViewById<NavigationView>(R.id.drawerNavView).setupWithNavController(navController)
            findViewById<BottomNavigationView>(R.id.menu_bottom_main).setupWithNavController(navController)
        }
        viewModel.navigateToUserProfile.observe(this) {
            navController.navigate(NavGraphHomeDirections.goToProfile(it))
        }
        viewModel.navigateToLoginScreen.observe(this) {
            navController.navigate(NavGraphHomeDirections.goToLogin())
        }
        // The finished activity is replaced by the intent given, such as the one built in
        // handlePendingPushNotificationActions with the push payload. With no intent given, a
        // plain launch of this activity is used.
        viewModel.restartActivity.observe(this) {
            finish()
            val intent = it ?: Intent(applicationContext, BitCloutActivity::class.java)
            startActivity(intent)
        }
        viewModel.showReviewPrompt.observe(this) {
            tryLaunchReviewPrompt()
        }
        viewModel.nonActiveAuthenticatedAccounts.observe(this) {
            populateOtherAccountsInNavDrawer(it)
        }
        viewModel.showSwitchAccountBottomSheet.observe(this) {
            showAccountSwitchBottomSheet()
        }
        viewModel.closeDrawer.observe(this) {
            binding!!.drawerLayout?.closeDrawer(GravityCompat.START)
        }
        viewModel.showProgress.observe(this) { showProgress ->
            if (showProgress) {
                binding?.activityProgressLayout?.showProgress()
            } else {
                binding?.activityProgressLayout?.hideProgress()
            }
        }
        viewModel.goToUrlEvent.observe(this) { goToUrl(it) }
        viewModel.sendFeedbackEvent.observe(this) { goToFeedbackEmail() }
        // The listener must be attached before any signer request, because replies reach the
        // signer methods only through identityMessageSubject.
        findViewById<IdentityWebview>(R.id.embed_webview).messageReceivedListener { message ->
            identityMessageSubject.onNext(message)
        }
        findViewById<IdentityWebview>(R.id.embed_webview).navigateToEmbed()

        // The deep link is handled before the push action, so when both extras exist, the push
        // target is opened last and ends on top of the back stack.
        if (!isLoggedOut) {
            this.viewModel.registerForPushNotifications()
            handlePendingDeepLinks(intent.getStringExtra(EXTRA_PENDING_DEEP_LINK), navController)
            handlePendingPushNotificationActions(intent.getStringExtra(EXTRA_PUSH_NOTIF_DATA), navController)
            this.viewModel.showRatePromptIfAppropriate()
        } else {
            this.viewModel.displayProgressSpinner(false)
        }
    }

    /**
     * Builds a bottom sheet each time it is called. The account list comes from the current
     * authenticatedAccounts value, so the list stays empty if that value is null. The active key
     * is passed to the adapter with the accounts.
     */
    private fun showAccountSwitchBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.dialog_switch_account)
        bottomSheetDialog.findViewById<TextView>(R.id.switchAccountSheetCloseButton)?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.findViewById<LinearLayout>(R.id.addAccountRow)?.setOnClickListener {
            // The sheet is dismissed before navigating to login so it does not stay over the new
            // screen.
            bottomSheetDialog.dismiss()
            val navController = findNavController(R.id.navHostfragmentContainer)
            navController.navigate(NavGraphHomeDirections.goToLogin())
        }
        bottomSheetDialog.findViewById<RecyclerView>(R.id.switchAccountSheetUserTable)?.let { rv ->
            rv.layoutManager = LinearLayoutManager(bottomSheetDialog.context)
            val switchAccountAdapter = getSwitchAccountAdapter(bottomSheetDialog)
            rv.adapter = switchAccountAdapter
            viewModel.authenticatedAccounts.value?.let {
                switchAccountAdapter.updateData(it, preferencesWrapper.ownActivePublicKey)
            }
        }
        bottomSheetDialog.show()
    }

    /**
     * The sheet closes before the switch starts, so a switch that restarts the activity does not
     * leave the dialog attached.
     */
    private fun getSwitchAccountAdapter(bottomSheetDialog: BottomSheetDialog): SwitchAccountAdapter {
        return SwitchAccountAdapter { pkToSwitchTo ->
            bottomSheetDialog.dismiss()
            this.viewModel.switchActiveAccountTo(pkToSwitchTo)
        }
    }

    private fun handlePendingDeepLinks(deepLink: String?, navController: NavController) {
        deepLink?.let {
            val uri = Uri.parse(it.lowercase(Locale.ROOT))
            val pathSegments = uri.pathSegments
            if (pathSegments?.isEmpty() == true) return
            when (pathSegments?.first()) {
                "u" -> {
                    val username = uri.pathSegments.last()
                    navController.navigate(NavGraphHomeDirections.goToProfile(username))
                }
                "posts" -> {
                    val postHash = uri.pathSegments.last()
                    navController.navigate(NavGraphHomeDirections.goToPost(postHash))
                }
            }
        }
    }

    /**
     * Parses the JSON payload into PushNotificationData and, if an action is present, parses its
     * args JSON into a map. If the payload names a recipient other than the active account, the
     * payload is handed to an account switch. Otherwise it opens the screen for the action. Gson
     * throws on malformed JSON, and nothing here catches it.
     */
    private fun handlePendingPushNotificationActions(pendingPushNotifData: String?, navController: NavController) {
        // No payload means nothing to replay, so startup ends here and the spinner goes away.
        if (pendingPushNotifData.isNullOrEmpty()) {
            viewModel.displayProgressSpinner(false)
            return
        }
        val type = object : TypeToken<PushNotificationData>() {}.type
        val pushData: PushNotificationData = Gson().fromJson(pendingPushNotifData, type)
        pushData.flickAction?.let { action ->
            val actionType = action.uppercase(Locale.ROOT)
            // Gson reads JSON numbers into a Map of Any as Double. That is why each value is read
            // with "as? String": a non-string value becomes null and its branch does nothing.
            val typeData = object : TypeToken<Map<String, Any>>() {}.type
            val parsedData = pushData.flickActionArgs?.let {
                Gson().fromJson<Map<String, Any>>(it, typeData)
            } ?: mapOf()
            // Analytics are sent before the recipient check, so they are sent whether the action
            // runs here or after a switch.
            viewModel.sendAnalyticsForPushNotifType(pushData.type ?: "unknown")
            val recipientPubKey = parsedData["recipient_pubkey"] as? String
            // A missing recipient key is treated as the active account.
            if (recipientPubKey == null || recipientPubKey == preferencesWrapper.ownActivePublicKey) {
                when (actionType) {
                    "VIEW_PROFILE" -> {
                        (parsedData["username"] as? String)?.let {
                            navController.navigate(NavGraphHomeDirections.goToProfile(it))
                        }
                    }
                    "VIEW_POST" -> {
                        (parsedData["post_id"] as? String)?.let {
                            navController.navigate(NavGraphHomeDirections.goToPost(it))
                        }
                    }
                    "VIEW_REPLY" -> {
                        (parsedData["post_id"] as? String)?.let { postId ->
                            navController.navigate(
                                NavGraphHomeDirections.goToPost(
                                    postId,
                                    parsedData["reply_id"] as? String
                                )
                            )
                        }
                    }
                    "VIEW_NOTIFICATIONS" -> {
                        navController.navigate(NavGraphHomeDirections.goToNotifications())
                    }
                    "VIEW_DM" -> {
                        safeLet(
                            parsedData["sender_username"] as? String,
                            parsedData["sender_pubkey"] as? String
                        ) { username, pubKey ->  navController.navigate(NavGraphHomeDirections.goToDmChat(username, pubKey)) }
                    }
                    else -> Timber.d("Unsupported notification received: $actionType")
                }
                // Runs after every action type, including unsupported ones and ones whose args
                // lacked the needed keys.
                viewModel.displayProgressSpinner(false)
            } else {
                // The new intent carries the same payload, so onCreate of the relaunched activity
                // can replay it once the recipient account is active. For example, recipient "K2"
                // while "K1" is active takes this branch.
                val intent = Intent(applicationContext, BitCloutActivity::class.java).also {
                    it.putExtra(EXTRA_PUSH_NOTIF_DATA, pendingPushNotifData)
                }
                viewModel.switchActiveAccountTo(recipientPubKey, intent)
            }
        } ?: viewModel.displayProgressSpinner(false)
    }

    private fun showLogoToolbar() {
        val localLayoutParams = ActionBar.LayoutParams(
            ActionBar.LayoutParams.FILL_PARENT,
            ActionBar.LayoutParams.FILL_PARENT,
            Gravity.CENTER
        )
        // Shows the bar without a title and with the logo background. It also sets the initial
        // toolbar state from onCreate.
        supportActionBar?.also {
            it.show()
            it.setDisplayShowTitleEnabled(false)
            findViewById<Toolbar>(R.id.toolbar).background = toolbarIconBackground
        }
    }

    private fun showTitleToolbar(title: String?) {
        supportActionBar?.also {
            it.show()
            // A null title becomes an empty string while title display stays on. This is how
            // ToolbarType.EMPTY gets a bare bar.
            it.title = title ?: ""
            it.setDisplayShowTitleEnabled(true)
            findViewById<Toolbar>(R.id.toolbar).background = toolbarNoIconBackground
        }
    }

    override fun onBackPressed() {
        // An open drawer consumes the first back press. Only a closed drawer lets back reach
        // normal navigation.
        if ((binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true)) {
            binding?.drawerLayout?.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The view model is told about the destroyed activity before the superclass tears it down.
        viewModel.onActivityDestroyed(this)
        super.onDestroy()
    }

    private fun performCopyToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is fixed to "Public key" whatever text is copied.
        clipboard.setPrimaryClip(ClipData.newPlainText("Public key", text))
    }

    private fun goToUrl(url: String) {
        // Opens the link in a Custom Tab built with default settings.
        val intent = CustomTabsIntent.Builder()
            .build()
        intent.launchUrl(this, Uri.parse(url))
    }

    private fun goToFeedbackEmail() {
        // The email body is filled with the device SDK level and the installed versionName, in
        // that argument order.
        val emailBody = getString(
            R.string.feedback_email_body, Build.VERSION.SDK_INT.toString(),
            packageManager.getPackageInfo(
                packageName,
                0
            ).versionName.toString()
        )
        // ACTION_SENDTO with a "mailto:" URI limits handlers to email apps. The recipient, subject
        // and body go in as extras.
        val emailDraftIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.flick_email_address)))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_email_subject))
            putExtra(Intent.EXTRA_TEXT, emailBody)
        }
        startActivity(emailDraftIntent)
    }

    private fun showSnackBar(textRes: Int) {
        val stringText = getString(textRes)
        // Resolves the resource to text and uses the same visibility tracking as string messages.
        showSnackBar(stringText)
    }

    private fun showSnackBar(textToDisplay: String) {
        binding?.root?.let {
            val snack = Snackbar.make(
              it,
                textToDisplay,
                Snackbar.LENGTH_LONG
            )
            // The visibility flag is set only once the snackbar is actually shown and cleared on
            // any dismissal. Texts posted between show() and onShown can still start a second
            // snackbar.
            snack.addCallback(object : Snackbar.Callback() {
                override fun onShown(sb: Snackbar?) {
                    super.onShown(sb)
                    isSnackbarVisible = true
                }
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    isSnackbarVisible = false
                }
            })
            snack.show()
        }
    }

    private fun tryLaunchReviewPrompt() {
        // Requests review info asynchronously. On success it launches the review flow and ignores
        // the flow's result; on failure it only logs the exception.
        val reviewManager = ReviewManagerFactory.create(applicationContext)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { }
            } else {
                Timber.d(task.exception)
            }
        }
    }

    // Callbacks invoked when the already selected bottom nav tab is reselected
    private var callbacks = mutableMapOf<BottomNavFragmentTypes, (() -> Unit)>()
    /**
     * Stores the callback for its tab type, replacing any earlier one for that type, and installs
     * the reselect listener again. The tab is found by comparing the item title with the string
     * resources, with HOME as the fallback. After the callback runs, the back stack pops to the
     * tab's destination, which shares its id with the menu item, while keeping that destination.
     * For example, reselecting Home while a profile opened from the feed is on top returns to
     * homeFeed.
     */
    fun setOnCurrentTabSelectedListener(fragmentType: BottomNavFragmentTypes, callback: () -> Unit) {
        callbacks[fragmentType] = callback
        binding?.menuBottomMain?.setOnNavigationItemReselectedListener { item ->
            val pendingCallbackTag = when(item.title) {
                getString(R.string.home) -> BottomNavFragmentTypes.HOME
                getString(R.string.search) -> BottomNavFragmentTypes.SEARCH
                getString(R.string.wallet) -> BottomNavFragmentTypes.WALLET
                getString(R.string.notifications) -> BottomNavFragmentTypes.NOTIFICATIONS
                getString(R.string.dms) -> BottomNavFragmentTypes.DMS
                else -> BottomNavFragmentTypes.HOME
            }
            callbacks[pendingCallbackTag]?.invoke()

            val navController = findNavController(R.id.navHostfragmentContainer)
            if (navController.currentDestination?.id != item.itemId) {
                navController.popBackStack(item.itemId,false)
            }
        }
    }

    private fun populateOtherAccountsInNavDrawer(otherUsers: List<User>) {
        val accountPanel = findViewById<LinearLayout>(R.id.otherAccountPanel)
        // Cleared first so repeated emissions replace the avatars instead of adding more.
        accountPanel.removeAllViews()
        val maxNumAvatarsShown = 4
        // Caps the row at four avatars. Six other accounts show the first four; two show both;
        // none leaves the panel empty.
        val numOfAvaToShow =
            if (otherUsers.size <= maxNumAvatarsShown) otherUsers.size else maxNumAvatarsShown
        if (numOfAvaToShow > 0) {
            for (i in 0 until numOfAvaToShow) {
                val user = otherUsers[i]
                val view = LayoutInflater.from(this).inflate(R.layout.item_other_account, accountPanel, false) as ImageView
                accountPanel.addView(view)
                view.bindSrcUrl(
                    user.avatarUrl,
                    8,
                    getDrawableCompat((R.drawable.avatar_blank)),
                    null,
                    true
                )
                // Tapping an avatar switches straight to that account, without the bottom sheet.
                view.setOnClickListener {
                    viewModel.switchActiveAccountTo(user.publicKey)
                }
            }
        }
    }

    /**
     * Nothing is sent until subscription, and each subscription sends a new request under a new
     * UUID. Subscribing after the send still catches a fast reply, because the BehaviorSubject
     * replays its latest message, as long as no other message arrived in between. Disposing the
     * Single disposes the subject subscription. There is no timeout, so the Single waits until a
     * reply with its id arrives. Subscription must happen on the main thread, because the webview
     * is looked up and called inside create.
     */
    override fun signTransaction(
        transactionHex: String,
        accessLevelHmac: String,
        encryptedSeedHex: String
    ): Single<String> {
        return Single.create { emitter ->
            val messageId = UUID.randomUUID().toString()
            findViewById<IdentityWebview>(R.id.embed_webview).signTransaction(
                messageId,
                transactionHex,
                accessLevelHmac,
                encryptedSeedHex
            )
            // A matching reply succeeds only when its payload holds a non-empty
            // "signedTransactionHex" string. A missing, non-string or empty value fails the
            // Single.
            emitter.setDisposable(identityMessageSubject.filter { it.id == messageId}.subscribeBy(
                onNext = {
                    val signedTransactionHex =
                        (it as IdentityMessage.IdentityUnknownMessage).payload["signedTransactionHex"] as? String
                    if (!signedTransactionHex.isNullOrEmpty()) {
                        emitter.onSuccess(signedTransactionHex)
                    } else {
                        emitter.onError(RuntimeException())
                    }
                }
            ))
        }
    }

    /**
     * Follows the same request-and-match flow as signTransaction. The result is the
     * "decryptedHexes" map from the reply payload, and an error is emitted when that entry is
     * missing or is not a map.
     */
    override fun decryptMessages(
        encryptedMessages: List<EncryptedIdentityMessage>,
        accessLevelHmac: String,
        encryptedSeedHex: String
    ): Single<Map<String, String>> {
        return Single.create { emitter ->
            val messageId = UUID.randomUUID().toString()
            Timber.d("ALEX decrypt messages %s", encryptedMessages.toString())
            findViewById<IdentityWebview>(R.id.embed_webview).decryptMessages(
                messageId,
                encryptedMessages,
                accessLevelHmac,
                encryptedSeedHex
            )
            // Unlike the other signer methods, an error on the subject is logged and passed on to
            // this Single.
            emitter.setDisposable(identityMessageSubject.filter { it.id == messageId}.subscribeBy(
                onError = {
                    Timber.e(it)
                    emitter.onError(it)
                },
                onNext = {
                    val payload = (it as IdentityMessage.IdentityUnknownMessage).payload
                    val decryptedHexes = payload["decryptedHexes"] as? Map<String, String>
                    Timber.d("ALEX decrypted messages %s", decryptedHexes?.size.toString())
                    decryptedHexes?.let { decryptedHexes ->
                        emitter.onSuccess(decryptedHexes)
                    } ?: emitter.onError(RuntimeException())
                }
            ))
        }
    }

    /**
     * Follows the same request-and-match flow. It succeeds only with a non-empty "jwt" string from
     * the reply payload, and fails with an error when it is missing, not a string or empty.
     */
    override fun createJWT(accessLevelHmac: String, encryptedSeedHex: String): Single<String> {
        return Single.create { emitter ->
            val messageId = UUID.randomUUID().toString()
            findViewById<IdentityWebview>(R.id.embed_webview).createJWT(
                messageId,
                accessLevelHmac,
                encryptedSeedHex
            )
            emitter.setDisposable(identityMessageSubject.filter { it.id == messageId}.subscribeBy(
                onNext = {
                    val payload = (it as IdentityMessage.IdentityUnknownMessage).payload
                    val jwt = payload["jwt"] as? String
                    jwt?.let { token ->
                        if (token.isNotEmpty()) {
                            emitter.onSuccess(token)
                        } else {
                            emitter.onError(RuntimeException())
                        }
                    } ?: emitter.onError(RuntimeException())
                }
            ))
        }
    }

    companion object {
        /**
         * Intent extra read in onCreate and passed to handlePendingDeepLinks, but only when an
         * account is active.
         */
        const val EXTRA_PENDING_DEEP_LINK = "extraReferringIntentData"
        /**
         * Intent extra read in onCreate for the push payload. It is also written when a push for
         * another account triggers a switch.
         */
        const val EXTRA_PUSH_NOTIF_DATA = "extraPushNotifData"
    }
}
