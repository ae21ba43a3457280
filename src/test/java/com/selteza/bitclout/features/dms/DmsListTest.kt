/*
 * Robolectric tests for the list of direct-message conversations, run against the stub server. The
 * tests switch the bottom navigation to DMs, wait for the names shown in the list, then tap filter
 * pills and check how the rows reorder or narrow. The companion object holds the screen and row
 * look-ups that DmChatTest also imports. Those helpers read only attached rows, so the tests wait
 * on them rather than reading once.
 */
package com.selteza.bitclout.features.dms

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.R
import com.selteza.bitclout.databinding.ListItemDmBinding
import androidx.databinding.DataBindingUtil
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowIdentityWebView::class])
class DmsListTest {

    @Before
    fun start() {
        AppHarness.startServer()
    }

    @After
    fun stop() = AppHarness.stopServer()

    @Test
    fun listShowsConversations_filtersReorderAndNarrow_choiceIsKept() {
        val activity = AppHarness.loggedIn("bob")
        val nav = AppHarness.binding(activity).menuBottomMain!!
        // The unread badge appears on the DMs item before the tab is opened.
        AppHarness.waitFor { nav.getBadge(R.id.homeDMs) != null }   // dave's message is unread

        nav.selectedItemId = R.id.homeDMs
        AppHarness.waitFor { names(activity) == listOf("dave", "alice") }
        val (dave, alice) = rows(activity)
        AppHarness.waitFor { dave.textTimestamp.text.endsWith("m") }          // seeded 20 minutes ago
        // A row shows, in order, the name, the coin price, the relative timestamp and the last
        // message preview.
        assertEquals(listOf("dave", "~$100.00", dave.textTimestamp.text, "Hey, how do I buy a coin?"), AppHarness.visibleTexts(dave.root))
        assertEquals(View.VISIBLE, dave.imageUnreadIndicator.visibility)
        assertEquals(View.GONE, alice.imageUnreadIndicator.visibility)
        assertEquals("Shall we ship it today?", alice.textMessagePreview.text.toString())

        // "Coin price" reorders the list to alice then dave, and "Your coin" then leaves only
        // alice.
        pill(activity, "Coin price").performClick()
        AppHarness.waitFor { names(activity) == listOf("alice", "dave") }
        pill(activity, "Your coin").performClick()   // only alice holds bob's coin
        AppHarness.waitFor { names(activity) == listOf("alice") }

        // After switching to the feed and back, the narrowed list is still shown, so the chosen
        // filter survives the tab change.
        nav.selectedItemId = R.id.homeFeed
        AppHarness.settle(500)
        nav.selectedItemId = R.id.homeDMs
        AppHarness.settle()
        assertEquals(listOf("alice"), names(activity))
    }

    @Test
    fun yourCoinWithoutHolders_showsTheNoHoldersEmptyState() {
        val activity = AppHarness.loggedIn("dave")
        AppHarness.binding(activity).menuBottomMain!!.selectedItemId = R.id.homeDMs
        AppHarness.waitFor { names(activity) == listOf("bob") }
        pill(activity, "Your coin").performClick()
        // With no holders of dave's coin, "Your coin" shows the empty-state text and no rows.
        val text = activity.getString(R.string.dm_no_coin_holders_empty_state)
        AppHarness.waitFor { text in AppHarness.visibleTexts(page(activity)) }
        assertTrue(rows(activity).isEmpty())
    }

    companion object {
        /**
         * The root view of the fragment currently shown by the app.
         */
        fun page(activity: Activity): View = AppHarness.screen(activity).requireView()

        fun rows(activity: Activity): List<ListItemDmBinding> {
            // Reads only the list's attached children. It returns an empty list while the list is
            // not present, so callers can wait on the result.
            val list = page(activity).findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
            return (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ListItemDmBinding>(list.getChildAt(it)) }
        }

        fun names(activity: Activity): List<String> = rows(activity).map { it.textUserName.text.toString() }

        /**
         * Returns the first view that findViewsWithText reports for the label; first() throws if
         * none is found.
         */
        fun pill(activity: Activity, label: String): View {
            val all = ArrayList<View>()
            page(activity).findViewsWithText(all, label, View.FIND_VIEWS_WITH_TEXT)
            return all.first()
        }
    }
}
