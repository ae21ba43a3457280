/*
 * Covers how incoming links and push-notification taps route into the app, how a second account is
 * added and switched through the drawer, how the device's push registration follows logins and
 * logouts, and when the review prompt is requested. Links are ACTION_VIEW intents aimed at
 * LaunchActivity, and push taps are launcher intents carrying flick_action extras. The tests read
 * navigation arguments from the current back-stack entry. Where the app finishes its activity and
 * starts a new one, `restarted` builds that follow-up by hand.
 * `ShadowReviewManagerFactory.requests` is static, so it is shared by every test and zeroed in
 * `start`.
 */
package com.selteza.bitclout.features.links

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.findNavController
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.pusher.pushnotifications.PushNotifications
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.BitCloutActivity
import com.selteza.bitclout.R
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.features.base.launch.LaunchActivity
import com.selteza.bitclout.stubserver.StubCrypto
import com.selteza.bitclout.stubserver.StubServer
import com.selteza.bitclout.stubserver.identity.IdentityPage
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/** Hands the app the review library's FakeReviewManager and counts the review flows asked for. */
@Implements(ReviewManagerFactory::class)
class ShadowReviewManagerFactory {
    companion object {
        /**
         * Lives in the companion, so the count outlasts each activity and must be reset before
         * every test.
         */
        var requests = 0

        /**
         * Robolectric calls this in place of the real factory, so each `create` the app makes
         * returns a fresh fake that counts.
         */
        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager = object : FakeReviewManager(context) {
            // The count goes up only when the app actually asks for a review flow, not when a
            // manager is merely created.
            override fun requestReviewFlow() = super.requestReviewFlow().also { requests++ }
        }
    }
}

/**
 * Robolectric applies shadows only to instrumented classes, so the review package has to be listed
 * for `ShadowReviewManagerFactory` to take effect.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowIdentityWebView::class, ShadowReviewManagerFactory::class],
    instrumentedPackages = ["com.google.android.play.core.review"]
)
class LinksTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = AppHarness.startServer()
        ShadowReviewManagerFactory.requests = 0
    }

    @After
    fun stop() = AppHarness.stopServer()

    /**
     * A new wrapper is built on every read, so each access sees whatever the app has stored by
     * then.
     */
    private val prefs get() = PreferencesWrapper(RuntimeEnvironment.getApplication())

    /**
     * `setClass` sends every URL to LaunchActivity whatever its host or scheme, so the app's own
     * handling alone decides where the link lands.
     */
    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .setClass(RuntimeEnvironment.getApplication(), LaunchActivity::class.java)

    /**
     * `flick_action_args` carries a JSON string that the tests write inline, such as a post id
     * together with the recipient's public key.
     */
    private fun pushTap(action: String, args: String) = AppHarness.launcherIntent()
        .putExtra("type", "test").putExtra("flick_action", action).putExtra("flick_action_args", args)

    /**
     * Gives null when there is no current entry or it has no arguments, so an assertion against a
     * name fails instead of throwing.
     */
    private fun arg(activity: Activity, key: String) =
        activity.findNavController(R.id.navHostfragmentContainer).currentBackStackEntry?.arguments?.getString(key)

    /** Adds [username] through the drawer's switch-account sheet; a later login opens the identity page at once. */
    private fun addAccount(activity: BitCloutActivity, username: String): BitCloutActivity {
        // Set before the tap, so the identity page signs in as `username` instead of the account
        // already logged in.
        IdentityPage.loginPublicKey = IdentityPage.seedPublicKey(username)
        AppHarness.binding(activity).navDrawerLayout.profileThreeDotIcon.performClick()
        // The switch-account sheet is a dialog. The pause lets it show before `getLatestDialog`
        // reads it.
        AppHarness.settle(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.addAccountRow).performClick()
        // The active public key changes only after the new login completes. Waiting on it, and
        // then on homeFeed, puts the drawer in its two-account state before returning.
        AppHarness.waitFor { prefs.ownActivePublicKey == server.publicKeyOf(username) }
        AppHarness.waitFor { AppHarness.destination(activity) == "homeFeed" }
        AppHarness.settle()
        return activity
    }

    private fun restarted(activity: Activity): BitCloutActivity {
        // The app finishes the activity instead of recreating it in place, so the test waits for
        // that first.
        AppHarness.waitFor { activity.isFinishing }
        // Robolectric records the started intent but does not launch it. The follow-up activity is
        // built from that intent and set up here.
        return Robolectric.buildActivity(BitCloutActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get().also { AppHarness.settle() }
    }

    @Test
    fun profileLinkOpensTheProfile() {
        AppHarness.loggedIn("alice")
        val activity = AppHarness.launch(link("https://bitclout.com/u/bob")).get()
        AppHarness.waitFor { AppHarness.destination(activity) == "profileFragment" }
        assertEquals("bob", arg(activity, "userName"))
        AppHarness.settle()
        // Opening the profile must also clear the activity's progress overlay.
        assertEquals(false, AppHarness.binding(activity).activityProgressLayout.isShowingProgress())
    }

    @Test
    fun postLinksOtherHostsAndInAppLinks() {
        AppHarness.loggedIn("alice")
        // The post id is the sha256 hex of "seed-post:p1", computed the same way the stub server's
        // seed data is referenced elsewhere.
        val hash = StubCrypto.sha256Hex("seed-post:p1")
        val post = AppHarness.launch(link("https://www.bitclout.com/posts/$hash")).get()
        AppHarness.waitFor { AppHarness.destination(post) == "viewPostFragment" }
        assertEquals(hash, arg(post, "postId"))

        // A URL whose host is not a bitclout.com one is not routed and leaves the app on its home
        // feed.
        val controller = AppHarness.launch(link("https://notbitclout.com/u/bob"))
        val other = controller.get()
        assertEquals("homeFeed", AppHarness.destination(other))

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("selteza://bitclout.com/u/carol")))
        AppHarness.waitFor { AppHarness.destination(other) == "profileFragment" }
        assertEquals("carol", arg(other, "userName"))
    }

    @Test
    fun pushTapForAnotherAccountSwitchesToItThenOpensThePost() {
        addAccount(AppHarness.loggedIn("alice"), "bob")
        assertEquals(server.publicKeyOf("bob"), prefs.ownActivePublicKey)
        val hash = StubCrypto.sha256Hex("seed-post:p2")
        // The recipient is alice while bob is active, so the tap belongs to the account that is
        // not in use.
        val args = """{"post_id":"$hash","recipient_pubkey":"${server.publicKeyOf("alice")}"}"""
        // Handling this tap switches accounts by restarting, so the post is only checked on the
        // follow-up activity.
        val next = restarted(AppHarness.launch(pushTap("view_post", args)).get())
        assertEquals(server.publicKeyOf("alice"), prefs.ownActivePublicKey)
        AppHarness.waitFor { AppHarness.destination(next) == "viewPostFragment" }
        assertEquals(hash, arg(next, "postId"))
    }

    @Test
    fun addedAccountShowsInTheDrawerWithItsDmBadge_tappingTheOtherSwitchesBack() {
        val carol = AppHarness.loggedIn("carol")
        val nav = AppHarness.binding(carol).menuBottomMain!!
        AppHarness.settle()
        assertEquals(null, nav.getBadge(R.id.homeDMs))   // carol has no unread messages
        val both = addAccount(carol, "bob")
        AppHarness.waitFor { nav.getBadge(R.id.homeDMs) != null }   // dave's message to bob is unread
        val drawer = AppHarness.binding(both).navDrawerLayout
        AppHarness.waitFor { drawer.navDrawerUserName.text.toString() == "@bob" }
        // The panel lists only the accounts other than the active one, so with bob active it holds
        // just carol.
        AppHarness.waitFor { drawer.otherAccountPanel.childCount == 1 }
        drawer.otherAccountPanel.getChildAt(0).performClick()
        // Tapping the other account switches by restarting, the same way a push tap does.
        val next = restarted(both)
        assertEquals(server.publicKeyOf("carol"), prefs.ownActivePublicKey)
        val nextDrawer = AppHarness.binding(next).navDrawerLayout
        AppHarness.waitFor { nextDrawer.navDrawerUserName.text.toString() == "@carol" }
    }

    @Test
    fun pushActionsOfTheActiveAccount() {
        AppHarness.loggedIn("alice")
        // The sender's username and key travel in the args, and the chat opens with that username
        // as its argument.
        val dm = AppHarness.launch(pushTap("VIEW_DM", """{"sender_username":"bob","sender_pubkey":"${server.publicKeyOf("bob")}"}""")).get()
        AppHarness.waitFor { AppHarness.destination(dm) == "dmChatFragment" }
        assertEquals("bob", arg(dm, "userName"))

        val notifications = AppHarness.launch(pushTap("VIEW_NOTIFICATIONS", "{}")).get()
        AppHarness.waitFor { AppHarness.destination(notifications) == "homeNotifications" }

        // An action the app does not know leaves it on the home feed and hides the progress
        // overlay.
        val unknown = AppHarness.launch(pushTap("VIEW_SOMETHING", "{}")).get()
        AppHarness.settle()
        assertEquals("homeFeed", AppHarness.destination(unknown))
        assertEquals(false, AppHarness.binding(unknown).activityProgressLayout.isShowingProgress())
    }

    @Test
    fun loginRegistersTheDeviceWithEveryKey_logoutSendsTheRest() {
        val alice = AppHarness.loggedIn("alice")
        // Push registration happens after login without the test waiting on it, so it is waited
        // for before reading the device id.
        AppHarness.waitFor { PushNotifications.userId != null }
        val device = prefs.getUserDeviceForBackend()
        assertEquals(device, PushNotifications.userId)
        // With one account logged in, the server has exactly alice's key registered for this
        // device.
        assertEquals(listOf(server.publicKeyOf("alice")), server.deviceKeys(device))

        val both = addAccount(alice, "bob")
        // Adding bob registers his key too, so the device now carries both keys.
        AppHarness.waitFor { server.deviceKeys(device)!!.size == 2 }

        // Logging out affects only the active account, bob. The server's list then goes back to
        // alice's key alone.
        AppHarness.binding(both).navDrawerLayout.navDrawerLogOutText.performClick()
        AppHarness.settle(300)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        AppHarness.waitFor { server.deviceKeys(device)!!.size == 1 }
        assertEquals(listOf(server.publicKeyOf("alice")), server.deviceKeys(device))
    }

    @Test
    fun ratingPromptFiveDaysAfterFirstStartAndFourMonthsFiveDaysAfterTheLast() {
        AppHarness.loggedIn("alice")
        // Long.MIN_VALUE stands for never having been asked.
        val day = TimeUnit.DAYS.toMillis(1)
        val now = System.currentTimeMillis()
        // Writes the two timestamps, launches a fresh activity and reports whether that launch
        // requested a review flow.
        fun startsWithPrompt(installed: Long, lastAsked: Long): Boolean {
            prefs.saveInstalledDateMillis(installed)
            prefs.saveRatingLastRequestedMillis(lastAsked)
            val before = ShadowReviewManagerFactory.requests
            AppHarness.launch()
            return ShadowReviewManagerFactory.requests > before
        }
        // Calendar subtracts calendar months, so the four-month limit follows month lengths rather
        // than a fixed day count.
        fun monthsAndDaysAgo(months: Int, days: Int) = Calendar.getInstance()
            .apply { add(Calendar.MONTH, -months); add(Calendar.DATE, -days) }.timeInMillis

        // Installed one minute less than five days ago gives no prompt. One minute more than five
        // days gives one.
        assertEquals(false, startsWithPrompt(now - 5 * day + 60_000, Long.MIN_VALUE))
        assertEquals(true, startsWithPrompt(now - 5 * day - 60_000, Long.MIN_VALUE))
        // Prompting stores the time of the request, and that time is at least the test's start
        // time.
        assertTrue(prefs.getRatingLastRequestedMillis() >= now)
        // The install date is 400 days back, so the install rule holds and only the last-asked
        // time decides. Asked one minute inside four months and five days gives no prompt. One
        // minute past that limit gives one.
        assertEquals(false, startsWithPrompt(now - 400 * day, monthsAndDaysAgo(4, 5) + 60_000))
        assertEquals(true, startsWithPrompt(now - 400 * day, monthsAndDaysAgo(4, 5) - 60_000))
    }
}
