/*
 * Shows one paged post feed inside a home view pager. The feed type, read from the arguments,
 * chooses which feed is shown. Taps on posts go to HomeFeedViewModel. Poster taps and snackbars go
 * to the HomeViewPagerViewModel owned by the parent fragment, which all sibling pages share.
 * Events from the view model, observed from setup, drive navigation, sharing and report mails.
 * Create instances through newInstance so the feed type argument is present.
 */
package com.selteza.bitclout.features.home

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.BitCloutActivity
import com.selteza.bitclout.BottomNavFragmentTypes
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.features.diamonds.DiamondsDialogFragmentDirections
import com.selteza.bitclout.features.diamonds.OwnEntity
import com.selteza.bitclout.utilities.extensions.getDrawableCompat
import dagger.hilt.android.AndroidEntryPoint

@ExperimentalPagingApi
@AndroidEntryPoint
class HomeFeedFragment : Hilt_HomeFeedFragment() {

    override val feedType: FeedType by lazy {
        // The argument holds an enum ordinal written by newInstance. For example, a type with
        // ordinal 2 is read back as values()[2]. If the key or the arguments are missing, the
        // value falls back to 0, the first FeedType. Reordering FeedType changes which feed a
        // stored number picks.
        FeedType.values()[arguments?.getInt(EXTRA_FEED_TYPE) ?: 0]
    }

    private val viewModel: HomeFeedViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so every feed page in the pager gets the same instance.
     * requireParentFragment throws if this fragment is not nested.
     */
    private val hostFragmentViewModel: HomeViewPagerViewModel by viewModels({ requireParentFragment() })

    override fun getPostClickEventCallbacks(): PostViewHolder.PostClickEventCallbacks {
        return object : PostViewHolder.PostClickEventCallbacks {
            override fun onClickUser(userName: String) {
                hostFragmentViewModel.onPosterClicked(userName)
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
                // The like is tagged with an identifier derived from this page's feed type.
                viewModel.onLikePostClicked(data, Post.feedQueryIdentifier(feedType))
            }
            override fun onClickDiamond(data: OnClickDiamondCallbackObject) {
                // The cast relies on FeedAdapter always passing a PostFeedDiamondCallbackObject.
                // Any other subtype would throw ClassCastException.
                val post = (data as PostFeedDiamondCallbackObject).post
                findNavController().navigate(
                    DiamondsDialogFragmentDirections.goToDiamondsDialogFragment(
                        post,
                        OwnEntity
                    )
                )
            }
            override fun onClickShare(postId: String) {
                viewModel.onSharePostClicked(postId)
            }
            override fun onClickReport(user: User, postId: String) {
                // The dialog is only built while the fragment has a context. Passing false to
                // input disallows empty text, so a reason is always entered before
                // reportUserForReason runs.
                context?.let {
                    MaterialDialog.Builder(it)
                        .title(it.getString(R.string.report))
                        .content(it.getString(R.string.report_user_instructions))
                        .inputType(
                            InputType.TYPE_CLASS_TEXT or
                                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                        )
                        .input(
                            R.string.report_user_hint, R.string.empty_string, false
                        ) { _, input ->
                            viewModel.reportUserForReason(user, postId, input.toString())
                        }.positiveText(R.string.report_continue)
                        .positiveColor(it.getColor(R.color.flick_blue_two))
                        .negativeText(android.R.string.cancel)
                        .negativeColor(it.getColor(R.color.flick_text_three)).show()
                }
            }

            override fun onClickImage(photoUrl: String) {
                viewModel.onClickImage(photoUrl)
            }

            override fun onClickUnfollow(user: User) {
                viewModel.toggleFollowingUser(user.publicKey, user.userName, true)
            }
        }
    }

    /**
     * A lambda, so the feed LiveData is only read when the caller invokes it, not when the
     * fragment is constructed.
     */
    override val getPostsLiveData: () -> LiveData<PagingData<Post>> = { viewModel.postPageLiveData }

    override fun setup() {
        // The base setup runs first, since it prepares the binding that the empty state below
        // writes to.
        super.setup()
        subscribeUi()
        binding.emptyState.infoText.text = requireContext().getString(R.string.not_following_anyone)
        binding.emptyState.infoIcon.setImageDrawable(
            requireContext().getDrawableCompat(
                R.drawable.user_x
            )
        )
        binding.emptyState.ctaText.visibility = View.GONE
    }

    private fun subscribeUi() {
        // This observer follows the view lifecycle, and so do the ones below.
        viewModel.openReportMailToEvent.observe(
            viewLifecycleOwner,
            {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = it
                // If no app handles ACTION_SENDTO, the exception is swallowed and the report mail
                // silently does not open.
                try {
                    requireContext().startActivity(intent)
                } catch (_: Exception) { }
            }
        )

        viewModel.navigateToReplyScreen.observe(
            viewLifecycleOwner,
            {
                findNavController().navigate(
                    HomeViewPagerFragmentDirections.actionHomeFeedToCreatePostFragment(it)
                )
            }
        )

        viewModel.navigateToViewPostScreen.observe(
            viewLifecycleOwner,
            {
                findNavController().navigate(
                    HomeViewPagerFragmentDirections.actionHomeFeedToViewPostFragment(it.id)
                )
            }
        )

        // Opens the system share sheet for the post link.
        viewModel.sharePostEvent.observe(viewLifecycleOwner, { sharePostLink(it) })

        viewModel.showSnackbarEvent.observe(
            viewLifecycleOwner,
            Observer { hostFragmentViewModel.showSnackbar(it) }
        )
        viewModel.showSnackbarWithParamsEvent.observe(
            viewLifecycleOwner,
            Observer { hostFragmentViewModel.showSnackbar(it.first, *it.second) }
        )
        viewModel.navigateToGallery.observe(viewLifecycleOwner, {
            findNavController().navigate(HomeViewPagerFragmentDirections.actionHomeFeedToGalleryFragment(it))
        })
    }

    private fun sharePostLink(link: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }

        // A null title leaves the chooser with its default heading.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After the base view setup, the fragment registers with the host activity so that
        // reselecting the home tab scrolls this feed to the top. The cast throws if the host is
        // any other activity.
        super.onViewCreated(view, savedInstanceState)
        (activity as BitCloutActivity).setOnCurrentTabSelectedListener(
            BottomNavFragmentTypes.HOME, {
                scrollToTop()
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from a screen opened from the
        // feed.
        viewModel.fireFeedViewedEvent()
    }

    companion object {
        private const val EXTRA_FEED_TYPE = "feed_type"

        fun newInstance(type: FeedType) =
            HomeFeedFragment().apply {
                arguments = Bundle().apply {
                    // Stored as an ordinal, which is decoded by the lazy feedType above.
                    putInt(EXTRA_FEED_TYPE, type.ordinal)
                }
            }
    }
}
