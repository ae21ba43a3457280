/*
 * Tests the search screen, opened from home as alice against a StubServer. A query starting with
 * "@" lists profiles, other text shows a five-tab post panel, and trending terms appear before
 * typing. Edge cases cover a failed new search and a lone "@". type sets the SearchView query
 * without submitting it, so results come only from query changes, and each check waits on views
 * until the results show.
 */
package com.selteza.bitclout.features.search

import android.app.Activity
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.R
import com.selteza.bitclout.stubserver.identity.ShadowIdentityWebView
import android.content.Intent
import androidx.paging.ExperimentalPagingApi
import com.selteza.bitclout.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowIdentityWebView::class])
@OptIn(ExperimentalPagingApi::class)
class SearchTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = AppHarness.startServer()
    }

    @After
    fun stop() = AppHarness.stopServer()

    private fun openSearch(): Activity {
        val activity = AppHarness.loggedIn("alice")
        activity.findViewById<View>(R.id.homeSearch).performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "homeSearch" }
        AppHarness.settle(500)
        return activity
    }

    private fun type(activity: Activity, text: String) {
        val box = activity.findViewById<SearchView>(R.id.search_box)
        // Focus is set before setQuery, and the false argument changes the text without submitting
        // it.
        box.requestFocus()
        box.setQuery(text, false)
    }

    @Test
    fun userSearchListsProfiles_tapOpensProfile_noMatchShowsNoResults() {
        val activity = openSearch()
        val recycler = activity.findViewById<RecyclerView>(R.id.search_results_recycler)
        // The leading "@" selects user search, and "@b" must put bob first.
        type(activity, "@b")
        AppHarness.waitFor { recycler.visibility == View.VISIBLE && recycler.adapter!!.itemCount > 0 }
        AppHarness.settle(300)
        val row = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("@bob", row.findViewById<TextView>(R.id.search_result_username).text.toString())

        // An unknown name hides the list and shows the no-results string from resources.
        type(activity, "@nobody")
        AppHarness.waitFor { recycler.visibility == View.GONE }
        AppHarness.waitFor { activity.findViewById<View>(R.id.search_no_results_text).isShown }
        assertEquals(activity.getString(R.string.search_no_results_found),
            activity.findViewById<TextView>(R.id.search_no_results_text).text.toString())

        // Searching again after a no-results query must bring the list back. Tapping its first row
        // then leads to profileFragment.
        type(activity, "@bo")
        AppHarness.waitFor { recycler.visibility == View.VISIBLE && recycler.adapter!!.itemCount > 0 }
        AppHarness.settle(300)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppHarness.waitFor { AppHarness.destination(activity) == "profileFragment" }
    }

    /** The results page of the tab at [position] (ViewPager2 tags its pages "f<position>"). */
    private fun page(activity: Activity, position: Int): PostSearchResultsFragment {
        // The cast fails while the page is not yet created, which is why callers wrap the call in
        // runCatching while waiting.
        return AppHarness.screen(activity).childFragmentManager.findFragmentByTag("f$position") as PostSearchResultsFragment
    }

    private fun pageTexts(activity: Activity, position: Int): List<String> =
        AppHarness.visibleTexts(page(activity, position).binding.feedList)

    @Test
    fun postSearchShowsFiveTabs_switchingTabFiltersResults() {
        val activity = openSearch()
        type(activity, "welcome")
        AppHarness.waitFor { activity.findViewById<View>(R.id.post_search_panel).visibility == View.VISIBLE }
        val tabs = activity.findViewById<TabLayout>(R.id.search_tabs)
        assertEquals(listOf("Top", "Latest", "Photo", "Video", "Links"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Top shows both welcome posts.
        AppHarness.waitFor { pageTexts(activity, 0).contains("Welcome, Bob") }
        assertTrue(pageTexts(activity, 0).contains("Welcome to the stub node! #bitclout"))

        // Index 2 is Photo. It must keep the node's welcome post and drop "Welcome, Bob".
        tabs.getTabAt(2)!!.select()
        // runCatching covers the time before the pager has created page 2.
        AppHarness.waitFor { runCatching { pageTexts(activity, 2) }.getOrNull()?.contains("Welcome to the stub node! #bitclout") == true }
        assertTrue(!pageTexts(activity, 2).contains("Welcome, Bob"))
    }

    @Test
    fun trendingTermsShowBeforeTyping_tapSearchesIt_logoOpensSite() {
        val activity = openSearch()
        val terms = activity.findViewById<android.widget.LinearLayout>(R.id.trending_terms_list)
        AppHarness.waitFor { terms.childCount > 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.trending_panel).visibility)
        // The trending terms appear in the server's order.
        assertEquals(listOf("bitclout", "photo"), AppHarness.visibleTexts(terms))

        // Tapping a term writes it into the search box and runs a post search for it.
        terms.getChildAt(0).performClick()
        AppHarness.waitFor { activity.findViewById<View>(R.id.post_search_panel).visibility == View.VISIBLE }
        assertEquals("bitclout", activity.findViewById<SearchView>(R.id.search_box).query.toString())
        AppHarness.waitFor { runCatching { pageTexts(activity, 0) }.getOrNull()?.any { it.contains("#bitclout") } == true }

        // The logo must start an ACTION_VIEW intent for the site, which is read from Robolectric's
        // record of started activities.
        activity.findViewById<View>(R.id.cloutavista_logo).performClick()
        AppHarness.settle(300)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://cloutavista.com", intent.dataString)
    }

    /** Each filter stores its rows as SEARCH_<FILTER>; a new search must drop the old ones even when it fails. */
    @Test
    fun newSearchClearsThePreviousResultsOfTheTab() {
        val activity = openSearch()
        type(activity, "welcome")
        AppHarness.waitFor { runCatching { pageTexts(activity, 0) }.getOrNull()?.contains("Welcome, Bob") == true }
        // With the server stopped, the next search fails. The old Top rows must still be gone
        // afterwards.
        AppHarness.stopServer()
        type(activity, "sunset")
        // A fixed wait is used because the condition being tested is an absence.
        AppHarness.settle(2500)
        assertTrue(!pageTexts(activity, 0).contains("Welcome, Bob"))
    }

    /** A lone "@" searches nobody and keeps the instructions. */
    @Test
    fun loneAtSignDoesNotSearch() {
        val activity = openSearch()
        type(activity, "@")
        AppHarness.settle(2000)
        // No request to the profiles endpoint means no user search was sent.
        assertEquals(0, server.requestCount("/api/v0/get-profiles"))
        assertEquals(activity.getString(R.string.search_instructions),
            activity.findViewById<TextView>(R.id.search_no_results_text).text.toString())
    }
}
