/*
 * Drives a logged-in alice's feed through three taps on the likes count of the "Second post" row:
 * a like, an unlike, and a like whose signing is made to fail. After each tap the test waits for
 * two things in turn. First, the row's count and pink colour must change. Second, the stub
 * server's like record for p6 must change. The failed tap must end with an error message and leave
 * the row and the server exactly as they were before it.
 */
package com.selteza.bitclout.features.home

import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.R
import com.selteza.bitclout.stubserver.StubServer
import com.selteza.bitclout.stubserver.identity.IdentityPage
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowIdentityWebView::class])
class LikeTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = AppHarness.startServer()
    }

    @After
    fun stop() = AppHarness.stopServer()

    @Test
    fun likeThenUnlikeFromTheFeedIsRecorded_failedSubmitRollsBack() {
        val activity = AppHarness.loggedIn("alice")
        val feed = FeedUi.tab(activity, 0).binding.feedList
        val pink = activity.getColor(R.color.flick_pink)
        // The row is looked up again on every call instead of being held once, so a recycled or
        // rebound row is never read stale.
        fun likes() = FeedUi.row(feed, "Second post").binding.postLikes
        assertEquals("0", likes().text.toString())

        likes().performClick()
        // Both the count and the colour are checked, because the highlight is the only visible
        // sign that the liked state flipped as well as the number.
        AppHarness.waitFor { likes().text.toString() == "1" && likes().currentTextColor == pink }
        // The server is checked only after the UI, so a pass needs the submit to reach the stub
        // server and not just the local update.
        AppHarness.waitFor { server.likes("alice", "p6") }

        likes().performClick()
        AppHarness.waitFor { likes().text.toString() == "0" && likes().currentTextColor != pink }
        AppHarness.waitFor { !server.likes("alice", "p6") }

        // From here the identity page refuses to sign, so the third like can never reach the
        // server.
        IdentityPage.failSigning = true
        likes().performClick()
        val error = activity.getString(R.string.general_error)
        AppHarness.waitFor { error in AppHarness.visibleTexts(activity.window.decorView) }
        // Settling after the error appears lets any remaining work finish. The three assertions
        // then see the state after the rollback, not one caught partway through it.
        AppHarness.settle()
        assertEquals("0", likes().text.toString())
        assertFalse(likes().currentTextColor == pink)
        assertFalse(server.likes("alice", "p6"))
    }
}
