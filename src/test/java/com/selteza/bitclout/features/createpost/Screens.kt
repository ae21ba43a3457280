/*
 * Helpers that find views on the running screen for Robolectric tests. shown walks the view tree
 * depth-first and collects views of a type, skipping hidden subtrees. post uses shown to scan
 * every visible list, forcing layout at each position, until a post row with the given body
 * appears.
 */
package com.selteza.bitclout.features.createpost

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selteza.bitclout.AppHarness
import com.selteza.bitclout.databinding.ListItemPostBinding

/** Screen look-ups shared by the create-post and diamonds tests. */
object Screens {
    fun <T : View> shown(root: View, type: Class<T>, out: MutableList<T> = ArrayList()): List<T> {
        // isShown is false when the view or any ancestor is not visible, so the whole subtree is
        // skipped; results come in pre-order.
        if (!root.isShown) return out
        if (type.isInstance(root)) out.add(type.cast(root)!!)
        if (root is ViewGroup) for (i in 0 until root.childCount) shown(root.getChildAt(i), type, out)
        return out
    }

    /** The shown post row whose body is [body], scrolling the lists until it is laid out. */
    fun post(activity: FragmentActivity, body: String): ListItemPostBinding {
        var found: ListItemPostBinding? = null
        AppHarness.waitFor {
            for (list in shown(activity.window.decorView, RecyclerView::class.java)) {
                for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                    list.scrollToPosition(i)
                    // Re-measuring at the list's current size with EXACTLY, then laying it out,
                    // makes the row at position i exist after scrolling; otherwise
                    // findViewHolderForAdapterPosition returns null.
                    list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
                    list.layout(list.left, list.top, list.right, list.bottom)
                    val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
                    val b = DataBindingUtil.getBinding<ListItemPostBinding>(row) ?: continue
                    // The body must match exactly. The whole scan repeats inside waitFor until a
                    // match, so found is set whenever the wait succeeds.
                    if (b.post?.body == body) { found = b; return@waitFor true }
                }
            }
            false
        }
        return found!!
    }
}
