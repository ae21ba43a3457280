/*
 * Exercises the notifications tab against the stub server's seed. It checks the list and
 * pull-to-refresh, the filter pills and their saved selection, the empty state, and taps on rows.
 * `open` logs a user in, switches to the tab and waits for an exact item count. `row` finds a view
 * holder by matching entities in the adapter's snapshot. `act` and `call` post straight to the
 * server's HTTP API, so changes arrive the way another device's would. The very tall screen
 * qualifier lets all rows be laid out at once, so `findViewHolderForAdapterPosition` can return
 * every one of them.
 */
package com.selteza.bitclout.features.notifications

import android.app.Activity
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.paging.ExperimentalPagingApi
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.R
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.databinding.DialogFragmentDiamondsBinding
import com.selteza.bitclout.databinding.ListItemNotificationCommentLikeBinding
import com.selteza.bitclout.databinding.ListItemNotificationFollowBinding
import com.selteza.bitclout.databinding.ListItemNotificationGeneralBinding
import com.selteza.bitclout.features.createpost.Screens
import com.selteza.bitclout.features.diamonds.DiamondsDialogFragment
import com.selteza.bitclout.stubserver.StubCrypto
import com.selteza.bitclout.stubserver.StubServer
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The notifications tab against the stub server's seed: list and refresh, filter pills, taps. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h6000dp", shadows = [ShadowIdentityWebView::class])
class NotificationsTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = AppHarness.startServer()
    }

    @After
    fun stop() = AppHarness.stopServer()

    private fun showTab(activity: Activity, tab: Int, name: String) {
        // Changing the bottom bar's selected item is what triggers navigation. The test then waits
        // for the destination and settles.
        AppHarness.binding(activity).menuBottomMain.selectedItemId = tab
        AppHarness.waitFor { AppHarness.destination(activity) == name }
        AppHarness.settle()
    }

    private fun open(user: String, count: Int): Activity {
        val activity = AppHarness.loggedIn(user)
        showTab(activity, R.id.homeNotifications, "homeNotifications")
        waitForItems(activity, count)
        return activity
    }

    private fun recycler(a: Activity) = a.findViewById<RecyclerView>(R.id.notifications_recycler)
    /**
     * The recycler's adapter is a ConcatAdapter. `single` requires exactly one
     * NotificationsAdapter among its parts.
     */
    private fun adapter(a: Activity) = (recycler(a).adapter as ConcatAdapter).adapters.filterIsInstance<NotificationsAdapter>().single()

    private fun waitForItems(a: Activity, count: Int) {
        // Waits until the adapter is attached and shows exactly `count` items. It then settles so
        // the rows are bound before anyone reads them.
        AppHarness.waitFor { recycler(a)?.adapter != null && adapter(a).itemCount == count }
        AppHarness.settle(500)
    }

    /** The row (view holder) of the first item matching [match]. */
    private fun row(a: Activity, match: (NotificationEntity) -> Boolean): RecyclerView.ViewHolder {
        // The snapshot can hold null placeholders, and they are skipped. With no match the
        // position is -1, the lookup gives null, and the `!!` then fails the test.
        val pos = adapter(a).snapshot().indexOfFirst { it != null && match(it) }
        return recycler(a).findViewHolderForAdapterPosition(pos)!!
    }

    /**
     * Each notification row is data-bound. The `!!` fails the test on a row that is not.
     */
    private fun bindingOf(h: RecyclerView.ViewHolder): ViewDataBinding = DataBindingUtil.getBinding(h.itemView)!!

    /**
     * Finds the one shown TextView whose text equals the pill's label.
     */
    private fun pill(a: Activity, text: String) =
        Screens.shown(a.findViewById(R.id.notifications_layout), TextView::class.java).single { it.text == text }

    private fun arg(a: Activity, key: String) =
        a.findNavController(R.id.navHostfragmentContainer).currentBackStackEntry?.arguments?.getString(key)

    private fun hash(id: String) = StubCrypto.sha256Hex("seed-post:$id")

    /** [user] does something on the server directly, as another device would: build, sign, submit. */
    private fun act(user: String, endpoint: String, body: JSONObject) {
        // The server builds the transaction. It is then signed with `user`'s key and submitted, so
        // the change is recorded as that user's.
        val tx = call(endpoint, body).getString("TransactionHex")
        call("submit-transaction", JSONObject().put("TransactionHex", StubCrypto.sign(tx, server.publicKeyOf(user))))
    }

    private fun call(endpoint: String, body: JSONObject): JSONObject {
        val c = URL(server.url() + "api/v0/" + endpoint).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // Reading the response stream is what completes the request. A non-2xx answer then throws
        // from HttpURLConnection.
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    @Test
    fun listShowsEveryNotificationWithTextAvatarAndIcon_pullToRefreshLoadsNewOnes() {
        val a = open("alice", 16)
        // Gathers the visible text of all 16 rows, each row's texts joined by spaces.
        val texts = (0 until 16).map { AppHarness.visibleTexts(recycler(a).findViewHolderForAdapterPosition(it)!!.itemView).joinToString(" ") }
        // These are substring checks, so a phrase such as "@bob bid 2.0 (" matches a row whose
        // text goes on past it.
        listOf(
            "bob liked your post", "bob followed you", "carol followed you", "dave followed you",
            "bob bought ", "@dave sent you coins", "@carol sent you 0.5 coins of alice", "@bob sent you 2 diamonds",
            "@bob bid 2.0 (", "@carol cancelled a bid on serial #1", "@dave accepted a bid of 1.5 (",
            "Second post, cc @alice", "replied to"
        ).forEach { want -> assertTrue("$want in $texts", texts.any { it.contains(want) }) }
        for (i in 0 until 16) {
            // Only these three row kinds are checked for avatars. Any other binding passes through
            // the `when` unchecked.
            when (val b = bindingOf(recycler(a).findViewHolderForAdapterPosition(i)!!)) {
                is ListItemNotificationGeneralBinding -> {
                    // General rows must have both an avatar served by the stub server and an icon.
                    assertTrue(b.avatarUrl!!.startsWith(server.url()))
                    assertNotNull(b.iconNotification.drawable)
                }
                is ListItemNotificationFollowBinding -> assertTrue(b.entity!!.userAvatarUrl.startsWith(server.url()))
                is ListItemNotificationCommentLikeBinding -> assertTrue(b.entity!!.user.avatarUrl!!.startsWith(server.url()))
            }
        }

        // Carol mentions alice in a new post, which becomes a 17th notification.
        act("carol", "create-post", JSONObject().put("UpdaterPublicKeyBase58Check", server.publicKeyOf("carol"))
            .put("BodyObj", JSONObject().put("Body", "Morning @alice")).put("MinFeeRateNanosPerKB", 1000))
        val refresh = a.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        AppHarness.pullToRefresh(refresh)
        // After the refresh the new mention is the first row.
        waitForItems(a, 17)
        assertTrue(AppHarness.visibleTexts(recycler(a).findViewHolderForAdapterPosition(0)!!.itemView).contains("Morning @alice"))
    }

    @Test
    fun filterPillShowsOnlyItsTypes_isHighlighted_andSurvivesLeaving() {
        val a = open("alice", 16)
        // The Coins pill narrows the 16 items to the three coin-related entity types.
        pill(a, "Coins").performClick()
        waitForItems(a, 3)
        assertEquals(
            setOf(NotificationSentBitCloutEntity::class, NotificationSentCreatorCoinEntity::class, NotificationBoughtYourCoinEntity::class),
            adapter(a).snapshot().map { it!!::class }.toSet()
        )
        // The chosen pill is drawn blue while All goes grey, read back through the shadow
        // drawable's source resource.
        assertEquals(R.drawable.filter_pill_blue_two, shadowOf(pill(a, "Coins").background).createdFromResId)
        assertEquals(R.drawable.filter_pill_grey_four, shadowOf(pill(a, "All").background).createdFromResId)

        // The filter is saved in preferences, which is why it is still applied after switching
        // tabs away and back.
        assertEquals(NotificationFilter.COINS, PreferencesWrapper(a).selectedNotificationsFilter)
        showTab(a, R.id.homeFeed, "homeFeed")
        showTab(a, R.id.homeNotifications, "homeNotifications")
        waitForItems(a, 3)
        assertEquals(R.drawable.filter_pill_blue_two, shadowOf(pill(a, "Coins").background).createdFromResId)

        pill(a, "Diamonds").performClick()
        // Diamonds leaves a single item, and it is the diamonds notification.
        waitForItems(a, 1)
        assertTrue(adapter(a).peek(0) is NotificationSentDiamondsEntity)
    }

    @Test
    fun noneOfAFilter_showsTheEmptyState() {
        // Bob has four notifications, none of which are NFT ones.
        val a = open("bob", 4)
        val empty = a.findViewById<android.view.View>(R.id.empty_notifications_layout)
        assertEquals(android.view.View.GONE, empty.visibility)
        pill(a, "NFT").performClick()
        // The empty layout starts hidden and appears only once the NFT filter leaves no items.
        AppHarness.waitFor { empty.visibility == android.view.View.VISIBLE }
        assertTrue(AppHarness.visibleTexts(empty).contains("Nothing to see here"))
    }

    @Test
    fun taps_openThePostAndTheProfile_followBackFromTheProfile_likeAndDiamondsOnAMention() {
        val a = open("alice", 16)
        val nav = a.findNavController(R.id.navHostfragmentContainer)
        // Picks the reply to the c1 post, not the mention, which is also a post entity.
        val reply = row(a) { it is NotificationPostEntity && !it.isMention && it.post.id == hash("c1") } as NotificationPostViewHolder
        reply.binding.backgroundPost.performClick()
        AppHarness.waitFor { AppHarness.destination(a) == "viewPostFragment" }
        assertEquals(hash("c1"), arg(a, "postId"))
        // Waiting for the post's text makes sure the post screen has actually loaded, not just
        // been navigated to.
        AppHarness.waitFor { AppHarness.visibleTexts(a.window.decorView).contains("Glad to be here!") }
        nav.popBackStack()
        // Going back rebuilds the list, so the test waits for all 16 items before finding the next
        // row.
        waitForItems(a, 16)

        (bindingOf(row(a) { it is NotificationLikeEntity }) as ListItemNotificationCommentLikeBinding).notificationAvatar.performClick()
        AppHarness.waitFor { AppHarness.destination(a) == "profileFragment" }
        assertEquals("bob", arg(a, "userName"))
        nav.popBackStack()
        waitForItems(a, 16)

        // follow back: the follower's row opens the profile, whose button follows through the server
        (bindingOf(row(a) { it is NotificationFollowedYouEntity && it.userName == "dave" }) as ListItemNotificationFollowBinding).notificationLayout.performClick()
        // Tapping the follower's row opens that follower's profile, here dave's.
        AppHarness.waitFor { AppHarness.destination(a) == "profileFragment" && arg(a, "userName") == "dave" }
        val profile = (AppHarness.screen(a) as com.selteza.bitclout.features.profile.ProfileFragment).binding
        // The follow button is pressed only after the profile shows dave and the button reads
        // "Follow".
        AppHarness.waitFor { profile.profileUserName.text == "@dave" && profile.followUserButton.text.toString() == "Follow" }
        profile.followUserButton.performClick()
        // The follow counts only once the server records alice following dave.
        AppHarness.waitFor { server.follows("alice", "dave") }
        nav.popBackStack()
        waitForItems(a, 16)

        // A lambda, so the mention row is found again after the like may have rebound it.
        val mention = { row(a) { it is NotificationPostEntity && it.isMention } as NotificationPostViewHolder }
        mention().binding.postLikes.performClick()
        AppHarness.waitFor { server.likes("alice", "p6") }
        // The like must show both on the server and in the adapter's own entity.
        AppHarness.waitFor { (adapter(a).snapshot().first { it is NotificationPostEntity && it.isMention } as NotificationPostEntity).post.hasLiked }

        mention().binding.postDiamonds.performClick()
        AppHarness.waitFor { AppHarness.destination(a) == "diamondsDialogFragment" }
        // The diamonds dialog is looked up among the child fragments of the nav host's current
        // fragment.
        val dialog = (a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostfragmentContainer)!!
            .childFragmentManager.fragments.filterIsInstance<DiamondsDialogFragment>().single()
        DataBindingUtil.getBinding<DialogFragmentDiamondsBinding>(dialog.requireView())!!.textGiveDiamonds1.performClick()
        // Polls the server until alice's reader state on p6 shows one diamond given, the level
        // chosen in the dialog.
        AppHarness.waitFor {
            call("get-single-post", JSONObject().put("PostHashHex", hash("p6")).put("ReaderPublicKeyBase58Check", server.publicKeyOf("alice")))
                .getJSONObject("PostFound").getJSONObject("PostEntryReaderState").getInt("DiamondLevelBestowed") == 1
        }
    }
}
