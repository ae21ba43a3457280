/*
 * Robolectric tests for giving diamonds to a post from the global feed, run against the stub
 * server. openDiamonds logs in, taps a post's diamond button and returns the activity, the
 * dialog's binding and the post row. Each test clicks a level, answers or reads the latest dialog,
 * then checks the destination and the row's model. The three cases are a paid send, a refused
 * lower level and a failure for lack of funds.
 */
package com.selteza.bitclout.features.diamonds

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.databinding.DialogFragmentDiamondsBinding
import com.selteza.bitclout.databinding.ListItemPostBinding
import com.selteza.bitclout.features.home.FeedUi
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowIdentityWebView::class])
@OptIn(androidx.paging.ExperimentalPagingApi::class)
class DiamondsTest {

    @Before
    fun start() {
        AppHarness.startServer()
    }

    @After
    fun stop() = AppHarness.stopServer()

    /** Logs in as [user] and opens the diamonds dialog of the global feed's post with [body]. */
    private fun openDiamonds(user: String, body: String): Triple<FragmentActivity, DialogFragmentDiamondsBinding, ListItemPostBinding> {
        val activity = AppHarness.loggedIn(user)
        // The row is looked up in tab 0, the global feed, by body prefix.
        val row = FeedUi.row(FeedUi.tab(activity, 0).binding.feedList, body).binding
        row.postDiamonds.performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "diamondsDialogFragment" }
        AppHarness.settle(300)
        // The dialog fragment is taken from the current screen's parent fragment manager; single()
        // fails if there is not exactly one DiamondsDialogFragment.
        return Triple(activity, DataBindingUtil.getBinding(AppHarness.screen(activity).parentFragmentManager
            .fragments.filterIsInstance<DiamondsDialogFragment>().single().requireView())!!, row)
    }

    /**
     * All visible texts of the newest dialog are joined with " | ", so a message can be checked
     * with startsWith or contains.
     */
    private fun latestDialogText(): String =
        AppHarness.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString(" | ")

    @Test
    fun sendingDiamondsAsksWithTheDollarValueFirst() {
        val (activity, b, row) = openDiamonds("alice", "Second post, cc @alice #bitclout")
        // The post starts with no diamonds.
        assertEquals("0", row.postDiamonds.text.toString())
        // levels 2-6 from get-app-state at $100 a coin: 500,000 up to 5,000,000,000 nanos
        assertEquals(listOf("$0.05", "$0.50", "$5", "$50", "$500"),
            listOf(b.textGiveDiamonds2, b.textGiveDiamonds3, b.textGiveDiamonds4,
                b.textGiveDiamonds5, b.textGiveDiamonds6).map { it.text.toString() })
        // Level 5 is 500,000,000 nanos, half a coin, so at $100 a coin it reads $50. Each level is
        // ten times the one before.
        b.textGiveDiamonds5.performClick()
        AppHarness.settle(300)
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        // The confirmation names the dollar value and the post's author before anything is sent.
        assertEquals("Send $50 to @bob?", confirm.titleView.text.toString())
        confirm.getActionButton(DialogAction.POSITIVE).performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "homeFeed" }
        AppHarness.waitFor { "Diamonds gifted" in AppHarness.visibleTexts(activity.window.decorView) }
        // The row is read again from the feed after returning home, and both the shown count and
        // the model's bestowed level must reach 5.
        val after = FeedUi.row(FeedUi.tab(activity, 0).binding.feedList, "Second post").binding
        AppHarness.waitFor { after.postDiamonds.text.toString() == "5" && after.post!!.diamondLevelBestowed == 5 }
    }

    @Test
    fun aLevelBelowTheOneGivenIsRefused() {
        // bob already gave level 2 to alice's welcome post
        val (activity, b, _) = openDiamonds("bob", "Welcome to the stub node! #bitclout")
        // Level 1 is below the level 2 already bestowed, so the app refuses it with a message and
        // stays on the diamonds dialog.
        b.textGiveDiamonds1.performClick()
        AppHarness.settle(300)
        assertTrue(latestDialogText().startsWith("You have already given more diamonds to this post."))
        assertEquals("diamondsDialogFragment", AppHarness.destination(activity))
    }

    @Test
    fun tooFewCoinsShowsTheNotEnoughFundsDialog() {
        // carol holds 1,000 nanos of her own coin, far from what one diamond takes
        val (activity, b, row) = openDiamonds("carol", "Second post, cc @alice #bitclout")
        b.textGiveDiamonds1.performClick()
        // The failure is shown in a dialog, and the app still navigates back to the home feed.
        AppHarness.waitFor { "Not enough funds" in latestDialogText() }
        AppHarness.waitFor { AppHarness.destination(activity) == "homeFeed" }
        AppHarness.waitFor { row.post!!.diamondLevelBestowed == 0 }   // the optimistic level is rolled back
    }
}
