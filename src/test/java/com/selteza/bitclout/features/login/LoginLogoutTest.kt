/*
 * Checks logging in and out against the stub server. A fresh launch shows login, and logging in as
 * alice reaches home with "@alice" in the drawer. Confirming logout finishes the activity, and the
 * next one opens on login again. Two more cases follow: logging in with the server stopped still
 * reaches homeFeed, and pressing back on login finishes the activity.
 */
package com.selteza.bitclout.features.login

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.BitCloutActivity
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowIdentityWebView::class])
class LoginLogoutTest {

    @Before
    fun start() {
        // The returned server is not needed here, because these tests only drive the UI.
        AppHarness.startServer()
    }

    @After
    fun stop() = AppHarness.stopServer()

    @Test
    fun logInShowsHomeWithTheUserInTheDrawer_logOutReturnsToLogin() {
        val activity = AppHarness.launch().get()
        assertEquals("login", AppHarness.destination(activity))

        AppHarness.logIn(activity, "alice")
        val drawer = AppHarness.binding(activity).navDrawerLayout
        AppHarness.waitFor { drawer.navDrawerUserName.text.isNotEmpty() }
        assertEquals("@alice", drawer.navDrawerUserName.text.toString())

        drawer.navDrawerLogOutText.performClick()
        // The pause lets the confirmation dialog show before `getLatestDialog` reads it.
        AppHarness.settle(300)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        AppHarness.waitFor { activity.isFinishing }
        // Robolectric only records the intent that logout starts. The test builds and sets up that
        // activity itself to see where it lands.
        val next = Robolectric.buildActivity(BitCloutActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        AppHarness.settle()
        assertEquals("login", AppHarness.destination(next))
    }

    @Test
    fun logInWhileTheNodeIsUnreachableStillReachesHome() {
        val activity = AppHarness.launch().get()
        // The server stops after the launch, so only the login step runs without it.
        AppHarness.stopServer()
        AppHarness.logIn(activity, "alice")
        assertEquals("homeFeed", AppHarness.destination(activity))
    }

    @Test
    fun backOnTheLoginScreenLeavesIt() {
        val activity = AppHarness.launch().get()
        assertEquals("login", AppHarness.destination(activity))
        activity.onBackPressed()
        AppHarness.settle(300)
        // Back on login finishes the activity instead of going to an earlier screen.
        assertTrue(activity.isFinishing)
    }
}
