package com.selteza.bitclout.features.wallet

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.R
import com.selteza.bitclout.databinding.ItemWalletDetailsBinding
import com.selteza.bitclout.stubserver.StubServer
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import com.selteza.bitclout.utilities.extensions.toDollarString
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
class WalletTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = AppHarness.startServer()
    }

    @After
    fun stop() = AppHarness.stopServer()

    @Test
    fun walletShowsBalanceCoinsAndPrice_copiesKey_infoDialog_pullToRefreshReloads() {
        val activity = AppHarness.loggedIn("alice")
        activity.findViewById<View>(R.id.homeWallet).performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "homeWallet" }
        val recycler = activity.findViewById<RecyclerView>(R.id.wallet_recycler)
        // Three items: the details row at 0, then alice's and bob's rows.
        AppHarness.waitFor { recycler?.adapter?.itemCount == 3 }
        // The list is scrolled first so the holder at i is bound, because
        // findViewHolderForAdapterPosition returns null for unbound rows.
        fun row(i: Int): View {
            recycler.scrollToPosition(i)
            AppHarness.settle(200)
            return recycler.findViewHolderForAdapterPosition(i)!!.itemView
        }
        assertTrue(AppHarness.visibleTexts(row(1)).contains("alice"))
        assertTrue(AppHarness.visibleTexts(row(2)).contains("bob"))
        assertEquals("~$100.00", activity.findViewById<TextView>(R.id.wallet_bit_clout_price_field).text.toString())
        val details = row(0)
        assertTrue(AppHarness.visibleTexts(details).contains("40.0"))
        // Only the prefix and suffix are checked, so the exact cents of the USD value are not
        // fixed.
        assertTrue(AppHarness.visibleTexts(details).any { it.startsWith("~$3,99") && it.endsWith(" USD") })

        // The details row is a data-binding layout, so its binding is recovered from the row view.
        val binding = DataBindingUtil.getBinding<ItemWalletDetailsBinding>(details)!!
        binding.walletDetailsPublicKeyDetails.publicKeyImage.performClick()
        AppHarness.settle(300)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(server.publicKeyOf("alice"), clipboard.primaryClip!!.getItemAt(0).text.toString())

        binding.walletDetailsCreatorCoinsUsdValueInfoIcon.performClick()
        AppHarness.settle(300)
        assertEquals(activity.getString(R.string.usd_value),
            (ShadowDialog.getLatestDialog() as MaterialDialog).titleView.text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        // The request count is taken before the pull. The wait then needs a newer call to
        // get-users-stateless and the spinner to stop.
        val loads = server.requestCount("/api/v0/get-users-stateless")
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.wallet_swipe)
        AppHarness.pullToRefresh(swipe)
        AppHarness.waitFor { server.requestCount("/api/v0/get-users-stateless") > loads && !swipe.isRefreshing }
        assertEquals(3, recycler.adapter!!.itemCount)
    }

    @Test
    fun aPriceThatAFloatStoresJustBelowKeepsItsCents() {
        // 0.29f is stored just below 0.29, yet the formatted price must still show 29 cents.
        assertEquals("$0.29", 0.29f.toDollarString())
    }
}
