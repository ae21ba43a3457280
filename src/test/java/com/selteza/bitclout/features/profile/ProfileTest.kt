/*
 * Tests the profile screen reached by a profile link or from the drawer, against a StubServer per
 * test. It covers the header fields, follow and unfollow, the posts and holders tabs, the
 * three-dot menu, the buy, chart and founder-reward buttons, a refused signature, an unknown user
 * and the empty states. openProfile logs in, launches the link and returns once the header names
 * the user. tabTexts switches the pager and reads a page once it has rows or text. The last test
 * rewrites the seed data and restarts the server before logging in.
 */
package com.selteza.bitclout.features.profile

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.paging.ExperimentalPagingApi
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonParser
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.BitCloutActivity
import com.selteza.bitclout.R
import com.selteza.bitclout.features.home.PostViewHolder
import com.selteza.bitclout.stubserver.StubServer
import com.selteza.bitclout.stubserver.identity.IdentityPage
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import java.io.File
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowIdentityWebView::class])
class ProfileTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = AppHarness.startServer()
    }

    @After
    fun stop() {
        // The harness is shut down first and then the server held in this field, which the
        // empty-states test replaces with one it started itself.
        AppHarness.stopServer()
        server.stop()
    }

    /** Logs in as [user] and opens @[of] from a profile link; returns the profile screen. */
    private fun openProfile(user: String, of: String): ProfileFragment {
        AppHarness.loggedIn(user)
        // A VIEW intent carrying the profile URL is added to the launcher intent, and the next
        // wait checks that the app routes it to profileFragment.
        val link = AppHarness.launcherIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://bitclout.com/u/$of"))
        val activity = AppHarness.launch(link).get()
        AppHarness.waitFor { AppHarness.destination(activity) == "profileFragment" }
        // Returns only once the header reads "@" plus the name, so callers always get a loaded
        // profile.
        return profileOf(activity).also { p -> AppHarness.waitFor { p.binding.profileUserName.text == "@$of" } }
    }

    private fun profileOf(activity: BitCloutActivity) = AppHarness.screen(activity) as ProfileFragment

    /** The visible texts of the tab at [index] once its list has [minItems] rows. */
    private fun tabTexts(p: ProfileFragment, index: Int, minItems: Int = 1): List<String> {
        p.binding.profileViewPager.currentItem = index
        // ViewPager2 tags each page "f" plus its position, and the page exists only after the
        // pager creates it, so this wait must come before requireView.
        AppHarness.waitFor { p.childFragmentManager.findFragmentByTag("f$index")?.view != null }
        val tab = p.childFragmentManager.findFragmentByTag("f$index")!!.requireView()
        // The wait ends when the list has minItems rows or the page shows any text. The second
        // case covers empty-state pages with no list rows, and the settle afterwards lets the rows
        // bind.
        AppHarness.waitFor { (list(tab)?.adapter?.itemCount ?: 0) >= minItems || AppHarness.visibleTexts(tab).isNotEmpty() }
        AppHarness.settle(500)
        return AppHarness.visibleTexts(tab)
    }

    private fun row(p: ProfileFragment, index: Int, position: Int): RecyclerView.ViewHolder =
        list(p.childFragmentManager.findFragmentByTag("f$index")!!.requireView())!!.findViewHolderForAdapterPosition(position)!!

    /**
     * Depth-first search that returns the view itself if it is a RecyclerView, otherwise the first
     * child subtree holding one, and null for a leaf without a list.
     */
    private fun list(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    @Test
    fun headerShowsTheUser_followAndUnfollowReachTheServer() {
        val b = openProfile("alice", "carol").binding
        assertEquals("Photos of sunsets.", b.profileDescription.text.toString())
        // Per the seed data, carol has two followers, follows alice and holds her coin, and alice
        // already follows carol, so the button starts as "Following".
        assertEquals("2", b.profileFollowersField.text.toString())
        assertTrue(b.profileStatus.isShown && b.textFollowsYou.isShown && b.textHoldsYourCoin.isShown)
        assertEquals("Following", b.followUserButton.text.toString())

        // The first click unfollows, and the wait polls the server until the follow is gone. A
        // second click then follows again.
        b.followUserButton.performClick()
        AppHarness.waitFor { !server.follows("alice", "carol") }
        assertEquals("Follow", b.followUserButton.text.toString())
        b.followUserButton.performClick()
        AppHarness.waitFor { server.follows("alice", "carol") }
        assertEquals("Following", b.followUserButton.text.toString())
    }

    @Test
    fun postsTabPagesTheUsersPosts_aPostOpensIt() {
        val p = openProfile("alice", "bob")
        assertTrue(tabTexts(p, PROFILE_POSTS_INDEX).any { it.startsWith("Building on #bitclout today") })
        (row(p, PROFILE_POSTS_INDEX, 0) as PostViewHolder).binding.backgroundPost.performClick()
        AppHarness.waitFor { AppHarness.destination(p.requireActivity()) == "viewPostFragment" }
    }

    @Test
    fun holdersTabListsTheCoinsHolders_aHolderOpensTheirProfile() {
        val p = openProfile("alice", "bob")
        val b = p.binding
        // Header figures for bob's coin as the app formats them: the price with "~", coins in
        // circulation to four places, and two dollar totals marked "≈".
        assertEquals(listOf("~$1.2k", "≈ 10.5000", "≈ $6.0k", "≈ $12.6k"),
            listOf(b.profileCoinPriceField, b.coinsInCirculationField, b.totalUSDField, b.usdMarketCapField).map { it.text.toString() })
        val texts = tabTexts(p, PROFILE_COINS_INDEX, 3)
        assertTrue(texts.containsAll(listOf("Holders of bob coin", "bob", "10.0000", "≈ $12,000.00", "alice", "0.5000", "≈ $600.00")))
        // Position 0 is the "Holders of bob coin" header, 1 is bob and 2 is alice, so this tap
        // must open alice's profile.
        row(p, PROFILE_COINS_INDEX, 2).itemView.performClick()
        // Checked by instance identity, because the old and new screens share the profileFragment
        // destination.
        AppHarness.waitFor { profileOf(p.requireActivity() as BitCloutActivity).let { it !== p && it.view != null } }
        val next = profileOf(p.requireActivity() as BitCloutActivity)
        AppHarness.waitFor { next.binding.profileUserName.text == "@alice" }
    }

    @Test
    fun menuCopiesTheUrlAndKey_buyChartAndFounderRewardOpen_messageOpensTheChat() {
        val p = openProfile("alice", "bob")
        val activity = p.requireActivity()
        // Opens the three-dot popup and fires its click listener directly with the item of this
        // id, instead of tapping the menu.
        fun pick(id: Int) {
            p.binding.profileThreeDotIcon.performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(id))
            AppHarness.settle(300)
        }
        // Reads the text of the first item of the primary clip, and throws if nothing was copied.
        fun clip() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        pick(R.id.copyProfileUrl)
        assertEquals("https://bitclout.com/u/bob", clip())
        assertTrue(AppHarness.visibleTexts(activity.window.decorView).contains("Profile URL copied"))
        pick(R.id.copyPublicKey)
        assertEquals(server.publicKeyOf("bob"), clip())

        p.binding.buyCoinButton.performClick()
        AppHarness.settle(300)
        // The buy link carries the logged-in user's key (alice's), not the key of the profile's
        // owner.
        assertEquals("https://app-web.example/u/bob/buy?publickey=${server.publicKeyOf("alice")}", shadowOf(activity).nextStartedActivity.dataString)
        p.binding.coinChartButton.performClick()
        AppHarness.settle(300)
        assertEquals("https://www.prosperclout.com/u/bob", shadowOf(activity).nextStartedActivity.dataString)
        p.binding.founderRewardButton.performClick()
        AppHarness.settle(300)
        // The founder-reward button opens a MaterialDialog whose text starts with the profile's
        // name.
        assertTrue((ShadowDialog.getLatestDialog() as MaterialDialog).contentView!!.text.startsWith("@bob receives"))

        // Calls the options handler directly with a fake menu item, bypassing the toolbar.
        p.onOptionsItemSelected(RoboMenuItem(R.id.message_button))
        AppHarness.waitFor { AppHarness.destination(activity) == "dmChatFragment" }
    }

    /** A follow the identity page refuses to sign leaves the server as it was and turns the button back. */
    @Test
    fun followThatFailsToSign_revertsTheButton() {
        val p = openProfile("alice", "bob")
        // Set before the click so that signing fails. Alice already follows bob, so the click is
        // an unfollow that must leave the server unchanged.
        IdentityPage.failSigning = true
        p.binding.followUserButton.performClick()
        AppHarness.waitFor { AppHarness.visibleTexts(p.requireActivity().window.decorView).contains("Something went wrong. Please try again.") }
        assertEquals("Following", p.binding.followUserButton.text.toString())
        assertTrue(server.follows("alice", "bob"))
    }

    /** A profile link to a user the node does not know ends in the error snackbar. */
    @Test
    fun unknownProfile_showsTheError() {
        AppHarness.loggedIn("alice")
        val activity = AppHarness.launch(AppHarness.launcherIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://bitclout.com/u/nobody"))).get()
        AppHarness.waitFor { AppHarness.visibleTexts(activity.window.decorView).contains("Something went wrong. Please try again.") }
        // After the error the app stays on the profile destination.
        assertEquals("profileFragment", AppHarness.destination(activity))
    }

    /** Dave with no posts and a coin nobody holds: his own profile (from the drawer) shows both empty states. */
    @Test
    fun ownProfileWithNoPostsAndNoHolders_showsTheEmptyStates() {
        // Works on a parsed copy of the default seed, from which dave's posts (by "by") and the
        // holdings of dave's coin (by "creator") are removed.
        val seed = JsonParser.parseString(StubServer.defaultSeedFile().readText()).asJsonObject
        for (name in listOf("posts" to "by", "holdings" to "creator")) {
            val arr = seed.getAsJsonArray(name.first)
            // filter builds a separate list, so the array is not changed while it is being
            // iterated.
            arr.filter { it.asJsonObject[name.second].asString == "dave" }.forEach { arr.remove(it) }
        }
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        // The server from start() is replaced: identity state is reset and the new server's system
        // properties are set so the app reaches it.
        server.stop()
        IdentityPage.reset()
        server = StubServer().start(0, file)
        server.systemProperties().forEach { (k, v) -> System.setProperty(k, v) }

        val activity = AppHarness.loggedIn("dave")
        AppHarness.binding(activity).navDrawerLayout.navDrawerProfileImage.performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "profileFragment" }
        val p = profileOf(activity)
        AppHarness.waitFor { p.binding.profileUserName.text == "@dave" }
        assertTrue(tabTexts(p, PROFILE_POSTS_INDEX).contains("You have not posted yet"))
        assertTrue(tabTexts(p, PROFILE_COINS_INDEX).contains("No one has bought your coin yet"))
        // One's own profile hides the follow button.
        assertFalse(p.binding.followUserButton.isShown)
    }
}
