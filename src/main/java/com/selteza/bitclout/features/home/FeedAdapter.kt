/*
 * Shows paged posts in rows built from a data-bound layout, handing each row the shared click
 * callbacks, the feed type, and like and diamond callback objects made for that post.
 * PostDiffCallback decides which rows change between pages.
 */
package com.selteza.bitclout.features.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.data.models.Post

class FeedAdapter(
    private val postClickEventCallbacks: PostViewHolder.PostClickEventCallbacks,
    private val feedType: FeedType
) : PagingDataAdapter<Post, PostViewHolder>(PostDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder =
        PostViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_post,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        // A null item, such as a placeholder for a page not loaded yet, is not bound, so the row
        // keeps whatever it showed before.
        getItem(position)?.let {
            holder.bind(
                getItem(position),
                postClickEventCallbacks,
                PostFeedLikeCallbackObject(it, it.hasLiked),
                PostFeedDiamondCallbackObject(it),
                feedType
            )
        }
    }

    override fun onViewDetachedFromWindow(holder: PostViewHolder) {
        // Reloads the media web view each time a row leaves the window, before the row can be
        // reused.
        holder.binding.postMediaWebView.reload()
    }
}
