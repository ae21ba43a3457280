/*
 * Binds a post in the notifications list by reusing PostViewHolder's binding with
 * FeedType.NOTIFICATIONS, then adds a summary line and a thumbnail for the post it refers to. When
 * a parent post is given, the text says whether the user was mentioned or replied to. It picks a
 * variant by whether the parent has body text, an image, or neither. The thumbnail shows the
 * parent's image, or a play icon for an embedded video. Without a parent, both extra views are
 * hidden.
 */
package com.selteza.bitclout.features.notifications

import android.view.View
import com.selteza.bitclout.R
import com.selteza.bitclout.adapters.bindSrcUrl
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.databinding.ListItemPostBinding
import com.selteza.bitclout.features.home.OnClickDiamondCallbackObject
import com.selteza.bitclout.features.home.OnClickLikeCallbackObject
import com.selteza.bitclout.features.home.PostViewHolder
import com.selteza.bitclout.utilities.extensions.getDrawableCompat

class NotificationPostViewHolder(binding: ListItemPostBinding) :
    PostViewHolder(binding) {

    /**
     * The parent-post views and the 13f body text size are set after super.bind, so they are
     * applied on top of the base binding.
     */
    fun bind(item: Post?, parentPost: Post?, isMention: Boolean,
        clickEventsCallback: PostClickEventCallbacks,
        onClickLikeCallbackObject: OnClickLikeCallbackObject,
        onClickDiamondCallbackObject: OnClickDiamondCallbackObject) {
        super.bind(item, clickEventsCallback, onClickLikeCallbackObject, onClickDiamondCallbackObject,
            FeedType.NOTIFICATIONS)
        if (parentPost != null) {
            binding.parentPostText.apply {
                visibility = View.VISIBLE
                text = if (isMention) {
                    // A non-empty body goes into the text-post wording; otherwise a parent with no
                    // image uses the link-post wording, so body "" with imageUrl null gives
                    // mentioned_you_on_link_post.
                    if (parentPost.body.isNotEmpty()) context.getString(
                        R.string.mentioned_you_on_text_post,
                        parentPost.body
                    ) else {
                        when {
                            parentPost.imageUrl.isNullOrEmpty() -> {
                                context.getString(
                                    R.string.mentioned_you_on_link_post
                                )
                            }
                            else -> {
                                context.getString(R.string.mentioned_you_on_image_post)
                            }
                        }
                    }
                } else {
                    // The reply branch follows the same three-way choice as the mention branch,
                    // using the replied_to strings.
                    if (parentPost.body.isNotEmpty()) context.getString(
                        R.string.replied_to_text_post,
                        parentPost.body
                    ) else {
                        when {
                            parentPost.imageUrl.isNullOrEmpty() -> {
                                context.getString(
                                    R.string.replied_to_your_link_post
                                )
                            }
                            else -> {
                                context.getString(R.string.replied_to_image_post)
                            }
                        }
                    }
                }
            }

            binding.parentPostImage.apply {
                // An image URL takes precedence over an embedded video, so a parent with both
                // shows only its image.
                if (!parentPost.imageUrl.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    bindSrcUrl(parentPost.imageUrl, 8, null, null, true)
                } else if (!parentPost.postExtraData?.embedVideoUrl.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    setImageDrawable(context.getDrawableCompat(R.drawable.ic_play))
                } else visibility = View.GONE


            }
        }
        // Hiding both views here clears text or images that an earlier bind call made visible.
        if (parentPost == null) {
            binding.parentPostText.visibility = View.GONE
            binding.parentPostImage.visibility = View.GONE
        }

        binding.bodyText.setTextSize(13f)

    }
}
