package com.selteza.bitclout.features.home

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.R
import com.selteza.bitclout.features.PostListFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** The home feed and post lists as a person reaches them: tabs, rows, the post menu, pull to refresh. */
object FeedUi {
    /** Selects home tab [index] (0 global, 1 following, 2 recent) and returns its feed once it is shown. */
    fun tab(activity: FragmentActivity, index: Int): PostListFragment {
        val pager = AppHarness.screen(activity)
        pager.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.select()
        AppHarness.waitFor { (pager.childFragmentManager.findFragmentByTag("f$index") as? PostListFragment)?.isResumed == true }
        return pager.childFragmentManager.findFragmentByTag("f$index") as PostListFragment
    }

    /** The post rows of [list], scrolled through from the top; a list update is laid out before each row is read. */
    fun rows(list: RecyclerView): List<PostViewHolder> =
        (0 until list.adapter!!.itemCount).mapNotNull { i ->
            list.scrollToPosition(i)
            AppHarness.settle(40)
            AppHarness.waitFor { !list.hasPendingAdapterUpdates() }
            list.findViewHolderForAdapterPosition(i) as? PostViewHolder
        }.also { list.scrollToPosition(0); AppHarness.settle(40) }

    fun bodies(list: RecyclerView): List<String> = rows(list).map { it.binding.post!!.body }

    /**
     * Waits until [list] shows the row whose body starts with [body] and returns that row, as found
     * (a second pass can miss it while the list has pending updates).
     */
    fun row(list: RecyclerView, body: String): PostViewHolder {
        var row: PostViewHolder? = null
        AppHarness.waitFor {
            row = rows(list).firstOrNull { it.binding.post?.body?.startsWith(body) == true }
            row != null
        }
        return row!!
    }

    /** Opens the row's "more" menu and picks [itemId]. */
    fun menu(row: PostViewHolder, itemId: Int) {
        row.binding.postMoreOptions.performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        val item: MenuItem = popup.menu.findItem(itemId)
        check(item.isVisible)
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
    }
}
