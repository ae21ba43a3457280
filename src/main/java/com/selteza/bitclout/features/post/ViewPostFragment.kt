/*
 * Shows one post and its thread as a paged list, passing each row's user actions to
 * ViewPostViewModel and turning the view model's LiveData events into navigation, dialogs and
 * system intents. setup() binds the view model and attaches a FeedAdapter wrapped with load-state
 * header and footer. It keeps the swipe-refresh spinner in step with the mediator's refresh state
 * and subscribes to getPost(args.postId), pushing every emitted page set into the adapter. The
 * subscription lives in a CompositeDisposable that onDestroyView clears, so a recreated view
 * subscribes again in setup. The navigation argument postId drives loading, likes and the reply
 * screen.
 */
package com.selteza.bitclout.features.post

import android.content.Intent
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.R
import com.selteza.bitclout.adapters.PagingLoadStateAdapter
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.models.comms.ToolbarConfig
import com.selteza.bitclout.data.models.comms.ToolbarType
import com.selteza.bitclout.databinding.FragmentViewPostBinding
import com.selteza.bitclout.features.diamonds.OwnEntity
import com.selteza.bitclout.features.home.FeedAdapter
import com.selteza.bitclout.features.home.OnClickDiamondCallbackObject
import com.selteza.bitclout.features.home.OnClickLikeCallbackObject
import com.selteza.bitclout.features.home.PostFeedDiamondCallbackObject
import com.selteza.bitclout.features.home.PostViewHolder
import com.selteza.bitclout.ui.ProfileRequiredDialog
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

@ExperimentalPagingApi
@AndroidEntryPoint
class ViewPostFragment : Hilt_ViewPostFragment<FragmentViewPostBinding, ViewPostViewModel>() {

    /**
     * Holds the getPost subscription. clear() rather than dispose() is used on teardown, so the
     * same container accepts a new subscription when the view is created again.
     */
    private val disposable = CompositeDisposable()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentViewPostBinding =
        FragmentViewPostBinding::inflate
    override fun getViewModelClass(): Class<ViewPostViewModel> = ViewPostViewModel::class.java

    override val usesBottomNav: Boolean = true
    override val useToolbarConfig: ToolbarConfig? = ToolbarConfig(
        type = ToolbarType.TITLE,
        title = "Post"
    )


    private val viewModel: ViewPostViewModel by viewModels()
    private val args: ViewPostFragmentArgs by navArgs()

    /**
     * Built once on first access, in setup, and then kept for the fragment's lifetime, so it
     * outlives any single recycler view.
     */
    private val adapter by lazy {
        FeedAdapter(postClickEventCallbacks, FeedType.VIEW_POST)
    }

    /**
     * A getter, so every read builds a fresh anonymous callback object; the lazy adapter reads it
     * once.
     */
    val postClickEventCallbacks: PostViewHolder.PostClickEventCallbacks
        get() = object : PostViewHolder.PostClickEventCallbacks {
            override fun onClickImage(photoUrl: String) {
                viewModel.onClickImage(photoUrl)
            }

            // Unfollow does nothing on this screen.
            override fun onClickUnfollow(user: User) {}

            override fun onClickUser(userName: String) {
                viewModel.onPostAvatarClicked(userName)
            }

            override fun onClickPost(post: Post) {
                viewModel.onClickPost(post)
            }

            override fun onClickBlock(user: User) {
                viewModel.blockUser(user)
            }

            override fun onClickReply(postId: String) {
                viewModel.onClickReply(postId)
            }

            override fun onClickLike(data: OnClickLikeCallbackObject) {
                // The second argument comes from the screen's post id, not from data, so a like on
                // any row, including a reply, carries the same key.
                viewModel.onLikePostClicked(data, Post.postQueryIdentifier(args.postId))
            }

            override fun onClickDiamond(data: OnClickDiamondCallbackObject) {
                // Assumes the adapter sends a PostFeedDiamondCallbackObject; any other subtype
                // throws ClassCastException here.
                val callbackObject = data as PostFeedDiamondCallbackObject
                findNavController().navigate(
                    ViewPostFragmentDirections.goToDiamondsDialogFragment(
                        post = callbackObject.post,
                        postType = OwnEntity
                    )
                )
            }

            override fun onClickShare(postId: String) {
                viewModel.onSharePostClicked(postId)
            }

            override fun onClickReport(user: User, postId: String) {
                // Nothing happens if the fragment is detached and context is null. Passing false
                // as the third input argument disallows empty input, so a reason must be typed
                // before the report can continue.
                context?.let {
                    MaterialDialog.Builder(it)
                        .title(it.getString(R.string.report))
                        .content(it.getString(R.string.report_user_instructions))
                        .inputType(
                            InputType.TYPE_CLASS_TEXT or
                                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                        )
                        .input(
                            R.string.report_user_hint,
                            R.string.empty_string,
                            false
                        ) { _, input ->
                            viewModel.reportUserForReason(user, postId, input.toString())
                        }
                        .positiveText(R.string.report_continue)
                        .positiveColor(it.getColor(R.color.flick_blue_two))
                        .negativeText(android.R.string.cancel)
                        .negativeColor(it.getColor(R.color.flick_text_three))
                        .show()
                }
            }

        }

    @ExperimentalPagingApi
    override fun setup() {

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        binding.swipeRefresh.setOnRefreshListener {
            adapter.refresh()
        }

        // Both retry callbacks re-run the failed page load; the recycler gets the wrapped adapter,
        // not FeedAdapter itself.
        binding.viewPostRecycler.adapter = adapter.withLoadStateHeaderAndFooter(
            header = PagingLoadStateAdapter { adapter.retry() },
            footer = PagingLoadStateAdapter { adapter.retry() })

        binding.viewPostRecycler.layoutManager = LinearLayoutManager(context)
        binding.viewPostRecycler.setHasFixedSize(true)
        binding.viewPostRecycler.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        // Two cases. If the spinner is not showing, it simply mirrors whether the mediator refresh
        // is Loading, so an initial load shows it. If the user pulled to refresh, a NotLoading
        // state records the first visible row, waits 500 ms, and scrolls to the top only when that
        // row was 0 or 1, leaving a user who had scrolled to row 5 where they were. It then hides
        // the spinner. A null mediator state counts as not loading.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest { loadState ->
                if (!binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing =
                        loadState.mediator?.refresh is LoadState.Loading
                } else {
                    if (loadState.mediator?.refresh is LoadState.NotLoading) {
                        Timber.d("Finished refreshing going to scroll")
                        val layoutManager =
                            binding.viewPostRecycler.layoutManager as LinearLayoutManager
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        // collectLatest cancels this block when a newer load state arrives within
                        // the 500 ms, so the scroll and spinner update for this state are then
                        // skipped.
                        delay(500)
                        if (firstVisiblePosition < 2) {
                            binding.viewPostRecycler.scrollToPosition(0)
                        }
                        binding.swipeRefresh.isRefreshing =
                            loadState.mediator?.refresh is LoadState.Loading
                    } else {
                        binding.swipeRefresh.isRefreshing =
                            loadState.mediator?.refresh is LoadState.Loading
                    }
                }
            }

        }

        viewModel.goToProfileEvent.observe(viewLifecycleOwner) { userName ->
            findNavController().navigate(
                ViewPostFragmentDirections.actionViewPostFragmentToProfileFragment(userName)
            )
        }

        // Opening a post from the list pushes another instance of this same screen for that post's
        // id.
        viewModel.navigateToPostEvent.observe(viewLifecycleOwner) { post ->
            findNavController().navigate(
                ViewPostFragmentDirections.actionViewPostFragmentSelf(
                    postId = post.id
                )
            )
        }

        // Replies to the id given by the row; navigateToReplyScreen below always replies to the
        // screen's own post.
        viewModel.navigateToReplyToPostEvent.observe(viewLifecycleOwner) { postId ->
            findNavController().navigate(
                ViewPostFragmentDirections.actionViewPostFragmentToCreatePostFragment(postId = postId)
            )
        }

        // Opens a mail-style handler for the URI the view model supplies. If no app can handle it,
        // the exception is logged instead of crashing.
        viewModel.openReportMailToEvent.observe(viewLifecycleOwner) {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = it
            try {
                requireContext().startActivity(intent)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        viewModel.showProfileRequiredDialog.observe(viewLifecycleOwner) {
            ProfileRequiredDialog(requireContext()).show()
        }

        viewModel.navigateToReplyScreen.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ViewPostFragmentDirections.actionViewPostFragmentToCreatePostFragment(postId = args.postId)
            )
        }

        viewModel.sharePostEvent.observe(viewLifecycleOwner) { link ->
            sharePostLink(link)
        }

        viewModel.navigateToGallery.observe(viewLifecycleOwner) { imageUrl ->
            findNavController().navigate(
                ViewPostFragmentDirections.actionViewPostFragmentToGalleryFragment(imageUrl)
            )
        }


        // Each emission replaces the adapter's whole data set. Errors are only logged, so the list
        // keeps whatever it showed before.
        disposable.add(
            viewModel.getPost(args.postId)
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                    },
                    onNext = {
                        adapter.submitData(lifecycle, it)
                    }
                )
        )
    }

    override fun onDestroyView() {
        // Ends the getPost subscription before the view goes away, so no further page data is
        // submitted for a dead view.
        disposable.clear()
        super.onDestroyView()
    }

    /**
     * Sends the link as plain text through the system share sheet; the chooser is given no title.
     */
    private fun sharePostLink(link: String) {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_TEXT, link)
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, null))
    }
}
