/*
 * Robolectric tests for the home feed tabs and the post menu, run against the stub server kept in
 * server. Tabs are reached through FeedUi, which selects a tab and scrolls its rows. The tests
 * check which posts each tab shows, then act through a row's menu or avatar. Results are confirmed
 * on the server, in the empty state, or in the intent the activity starts.
 */
package com.selteza.bitclout.features.home

import android.content.Intent
import android.net.Uri
import android.view.View
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.R
import com.selteza.bitclout.stubserver.StubServer
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowIdentityWebView::class])
class FeedTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = AppHarness.startServer()
    }

    @After
    fun stop() = AppHarness.stopServer()

    @Test
    fun tabsShowTheirFeeds_unfollowFromMenuThenRefreshLeavesFollowingEmpty() {
        val activity = AppHarness.loggedIn("bob")

        val global = FeedUi.tab(activity, 0).binding.feedList
        // The wait for this row makes sure the feed has loaded before its senders are read.
        FeedUi.row(global, "Second post")
        // Senders are listed in the global feed's row order, top to bottom.
        assertEquals(listOf("bob", "alice", "carol", "bob", "alice"), senders(global))
        FeedUi.row(FeedUi.tab(activity, 2).binding.feedList, "Watch this talk")

        val following = FeedUi.tab(activity, 1)
        FeedUi.row(following.binding.feedList, "Thanks @bob")
        assertEquals(listOf("alice", "alice"), senders(following.binding.feedList))

        // Unfollowing from the menu changes the server. Only a pull to refresh then reloads the
        // following tab, which becomes empty and shows the not-following text.
        FeedUi.menu(FeedUi.row(following.binding.feedList, "Thanks @bob"), R.id.unfollow)
        AppHarness.waitFor { !server.follows("bob", "alice") }
        AppHarness.pullToRefresh(following.binding.swipeRefresh)
        AppHarness.waitFor { following.binding.emptyState.root.visibility == View.VISIBLE }
        assertFalse(following.binding.feedList.visibility == View.VISIBLE)
        assertEquals(activity.getString(R.string.not_following_anyone), following.binding.emptyState.infoText.text.toString())
    }

    /**
     * Maps every row, scrolled through from the top, to its sender's user name.
     */
    private fun senders(list: androidx.recyclerview.widget.RecyclerView) =
        FeedUi.rows(list).map { it.binding.post!!.sender.userName }

    @Test
    fun reportMailsTheReason_avatarOpensTheProfile() {
        val activity = AppHarness.loggedIn("alice")
        val global = FeedUi.tab(activity, 0).binding.feedList

        FeedUi.menu(FeedUi.row(global, "Second post"), R.id.reportUser)
        AppHarness.settle(300)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.inputEditText!!.setText("Spam links")
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        var mail: Intent? = null
        // nextStartedActivity is polled until the app starts an activity. The intent is kept in
        // mail at that point, because the shadow hands each intent out only once.
        AppHarness.waitFor { shadowOf(activity).nextStartedActivity?.also { mail = it } != null }
        assertEquals(Intent.ACTION_SENDTO, mail!!.action)
        assertEquals("mailto", mail!!.data!!.scheme)
        // The mailto URI is decoded so the report's user and reason lines can be matched as plain
        // text.
        val body = Uri.decode(mail!!.data!!.toString())
        assertTrue(body, body.contains("User: bob") && body.contains("Reason: Spam links"))

        // Tapping the author's avatar on the same row opens the profile screen.
        FeedUi.row(global, "Second post").binding.postAvatar.performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "profileFragment" }
    }
}
