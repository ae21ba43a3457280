/*
 * Binds one feed post to its list-item layout and wires each tappable view to a host-supplied
 * PostClickEventCallbacks. bind sets the data-binding variable, attaches listeners, builds the
 * more-options popup on demand and, for posts with an embedded video URL, sets up the web view.
 * The web view's two clients are created lazily once per holder and reused on every rebind. The
 * page-finished hook resizes the web view after content loads, and the URL hook decides which
 * navigations stay inside the view and which open externally.
 */
package com.selteza.bitclout.features.home

import android.content.Intent
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.usecases.MediaLinkUseCase
import com.selteza.bitclout.databinding.ListItemPostBinding

open class PostViewHolder(val binding: ListItemPostBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: Post?,
        clickEventsCallback: PostClickEventCallbacks,
        onClickLikeCallbackObject: OnClickLikeCallbackObject,
        onClickDiamondCallbackObject: OnClickDiamondCallbackObject,
        feedType: FeedType?
    ) {
        binding.apply {
            post = item
            // Forces bound values onto the views now, so a recycled row never shows the previous
            // post's data for a frame.
            executePendingBindings()

            // With a null item the tap still fires, passing an empty user name.
            postAvatar.setOnClickListener { clickEventsCallback.onClickUser(item?.sender?.userName ?: "") }

            item?.apply {
                postComments.setOnClickListener { clickEventsCallback.onClickReply(item.id) }
                backgroundPost.setOnClickListener {
                    postMediaWebView.clearFocus()
                    clickEventsCallback.onClickPost(item)
                }
                bodyText.setOnClickListener {
                    // Ignore taps that end a text selection
                    if (bodyText.selectionStart == -1 && bodyText.selectionEnd == -1) {
                        postMediaWebView.clearFocus()
                        clickEventsCallback.onClickPost(item)
                    }
                }
                postLikes.setOnClickListener { clickEventsCallback.onClickLike(onClickLikeCallbackObject) }
                postDiamonds.setOnClickListener { clickEventsCallback.onClickDiamond(onClickDiamondCallbackObject) }
                binding.postLink.setOnClickListener { clickEventsCallback.onClickShare(item.id) }
                postImage.setOnClickListener {
                    clickEventsCallback.onClickImage(item.imageUrl ?: "")
                }
            }

            // The popup is built on each tap, so the unfollow title and visibility reflect the
            // sender and feed type at that moment.
            postMoreOptions.setOnClickListener { view ->
                val user = item?.sender
                // The themed wrapper makes the popup use the custom menu style instead of the
                // row's theme.
                val wrapper = ContextThemeWrapper(root.context, R.style.CustomPopupMenuStyle)
                PopupMenu(wrapper, view).apply {
                    inflate(R.menu.menu_post_more_options)

                    if (feedType == FeedType.FOLLOWING) {
                        menu.findItem(R.id.unfollow).apply {
                            title = root.context.getString(R.string.unfollow_user_action,
                                user?.userName ?: "")
                            isVisible = true
                        }
                    }
                    // setForceShowIcon exists only from API 29, so older devices show the menu
                    // without icons.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        setForceShowIcon(true)
                    }
                    // Returning true marks every menu click as handled, even when the sender is
                    // null and no callback runs.
                    setOnMenuItemClickListener { menuItem ->
                        user?.apply {
                            when (menuItem.itemId) {
                                // The post id is read from the binding when the menu is clicked,
                                // not from the captured item.
                                R.id.reportUser -> clickEventsCallback.onClickReport(user, binding.post?.id ?: "")
                                R.id.unfollow -> clickEventsCallback.onClickUnfollow(user)
                            }
                        }
                        true
                    }
                    show()
                }
            }

            if (item?.postExtraData?.embedVideoUrl != null) {
                // 100 sets the initial zoom to 100 percent, so the page starts unscaled before
                // overview mode fits it to the width.
                postMediaWebView.setInitialScale(100)
                configureWebView()
            }
        }

    }

    private fun configureWebView() {
        binding.postMediaWebView.apply {
            webChromeClient = webChromeClientInstance
            settings.javaScriptEnabled = true
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            webViewClient = customWebViewClient
        }
    }

    /**
     * Lazy delegates build each client once per holder, so rebinding reuses the same instances.
     */
    private val webChromeClientInstance by lazy { WebChromeClient() }

    private val customWebViewClient by lazy {
        object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.postMediaWebView.apply {
                    if(url != null) {
                        layoutParams = layoutParams.apply {
                            // Known video and audio hosts get a 16:9 box from integer math, e.g.
                            // width 1080 gives 1080 / 16 = 67, times 9 = 603. A width of 0 before
                            // layout gives height 0. Reassigning layoutParams makes the view lay
                            // out again.
                            height =
                                if (MediaLinkUseCase.isYouTubeLink(url)
                                    || MediaLinkUseCase.isVimeoLink(url)
                                    || MediaLinkUseCase.isSoundCloudLink(url)
                                ) binding.postMediaWebView.width / 16 * 9 else ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A focused web view means the user tapped a link inside it
                val fromClick = view?.isFocused
                // Clearing focus keeps a later navigation the script starts itself from being read
                // as a tap.
                view?.clearFocus()
                // Returning false lets the web view load the URL itself, and true cancels it.
                return when {
                    request?.isRedirect == true -> {
                        false
                    }
                    // A null request turns into the string "null" here, so it does not match and
                    // falls through to the later branches.
                    request?.url.toString() == "about:blank" -> {
                        true
                    }
                    fromClick == true -> {
                        // Tapped links open in whatever app handles ACTION_VIEW, and the web view
                        // stays on the embed.
                        val intent = Intent(Intent.ACTION_VIEW, request?.url)
                        ContextCompat.startActivity(itemView.context, intent, null)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }

        }
    }

    /**
     * The host implements these to handle each tap, and the holder only forwards the ids, users or
     * payloads.
     */
    interface PostClickEventCallbacks {
        fun onClickPost(post: Post)
        fun onClickReply(postId: String)
        fun onClickUser(userName: String)
        fun onClickLike(data: OnClickLikeCallbackObject)
        fun onClickDiamond(data: OnClickDiamondCallbackObject)
        fun onClickShare(postId: String)
        fun onClickUnfollow(user: User)
        fun onClickBlock(user: User)
        fun onClickReport(user: User, postId: String)
        fun onClickImage(photoUrl: String)
    }
}
