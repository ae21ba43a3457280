/*
 * Shows paged post search results for one search filter inside a parent search screen, sharing
 * that screen's view model for the query text, user clicks and snackbars. The filter arrives as an
 * enum ordinal in the arguments; whenever the parent's post search string changes or the fragment
 * resumes, the fragment asks its own view model to search with that string and filter. Clicks on
 * posts go either to the view model or straight to navigation. One-off view model events then come
 * back through observers that navigate, open share or mail intents, or forward snackbars to the
 * parent.
 */
package com.selteza.bitclout.features.search

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.SearchFilterType
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.features.diamonds.DiamondsDialogFragmentDirections
import com.selteza.bitclout.features.diamonds.OwnEntity
import com.selteza.bitclout.features.home.OnClickDiamondCallbackObject
import com.selteza.bitclout.features.home.OnClickLikeCallbackObject
import com.selteza.bitclout.features.home.PostFeedDiamondCallbackObject
import com.selteza.bitclout.features.home.PostViewHolder
import com.selteza.bitclout.utilities.extensions.getDrawableCompat
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@ExperimentalPagingApi
@AndroidEntryPoint
class PostSearchResultsFragment : Hilt_PostSearchResultsFragment() {

  companion object {
    private const val EXTRA_FILTER_TYPE = "filter_type"

    /**
     * Only the enum ordinal is stored, and it is read back by indexing SearchFilterType.values().
     * An ordinal of 1 therefore means whichever constant is second, so reordering the enum changes
     * what saved arguments mean.
     */
    fun newInstance(filterType: SearchFilterType) = PostSearchResultsFragment().apply {
      arguments = Bundle().apply {
        putInt(EXTRA_FILTER_TYPE, filterType.ordinal)
      }
    }
  }

  private val viewModel by viewModels<PostSearchResultsViewModel>()

  override val getPostsLiveData: () -> LiveData<PagingData<Post>> = {
    viewModel.postSearchResults
  }

  /**
   * Scoped to the parent fragment, so this instance is shared with the host search screen.
   * requireParentFragment throws if this fragment is not nested in another fragment.
   */
  private val hostFragmentViewModel by viewModels<SearchViewModel>(
    ownerProducer = { requireParentFragment() }
  )

  // Read lazily so the arguments set by newInstance are available
  private val filterType by lazy {
    // With no arguments, or no stored key (getInt also yields 0 then), this falls back to the
    // first filter constant.
    SearchFilterType.values()[arguments?.getInt(EXTRA_FILTER_TYPE) ?: 0]
  }

  override val feedType = FeedType.SEARCH

  override fun getPostClickEventCallbacks(): PostViewHolder.PostClickEventCallbacks {
    return object : PostViewHolder.PostClickEventCallbacks {
      override fun onClickPost(post: Post) {
        viewModel.onClickPost(post)
      }

      override fun onClickBlock(user: User) {
        viewModel.blockUser(user)
      }

      override fun onClickReply(postId: String) {
        viewModel.onClickReply(postId)
      }

      /**
       * The identifier combines the SEARCH feed type with this fragment's filter, so the like is
       * tied to this particular result list.
       */
      override fun onClickLike(data: OnClickLikeCallbackObject) {
        viewModel.onLikePostClicked(
          data,
          Post.searchQueryIdentifier(feedType, filterType)
        )
      }

      override fun onClickDiamond(data: OnClickDiamondCallbackObject) {
        // The callback object must be a PostFeedDiamondCallbackObject; any other subtype makes
        // this cast throw ClassCastException.
        data as PostFeedDiamondCallbackObject
        findNavController().navigate(
          DiamondsDialogFragmentDirections.goToDiamondsDialogFragment(
            data.post, OwnEntity
          )
        )
      }

      override fun onClickShare(postId: String) {
        viewModel.onSharePostClicked(postId)
      }

      override fun onClickReport(user: User, postId: String) {
        // Context is null once the fragment is detached, and then no dialog is shown.
        context?.let {
          MaterialDialog.Builder(it)
            .title(it.getString(R.string.report))
            .content(it.getString(R.string.report_user_instructions))
            .inputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT)
            .input(R.string.report_user_hint, R.string.empty_string, false) { _, input ->
              viewModel.reportUserForReason(user, postId, input.toString())
            }
            .positiveText(R.string.report_continue)
            .positiveColor(it.getColor(R.color.flick_blue_two))
            .negativeText(android.R.string.cancel)
            .negativeColor(it.getColor(R.color.flick_text_three))
            .show()
        }
      }

      override fun onClickUser(userName: String) {
        hostFragmentViewModel.onPosterClicked(userName)
      }

      override fun onClickImage(photoUrl: String) {
        viewModel.onClickImage(photoUrl)
      }

      override fun onClickUnfollow(user: User) {
        viewModel.toggleFollowingUser(user.publicKey, user.userName, true)
      }
    }
  }

  override fun setup() {
    super.setup()
    // Sets up the shared empty-state layout for search: an icon and text are shown, and the
    // call-to-action is hidden.
    binding.emptyState.infoIcon.setImageDrawable(context?.getDrawableCompat(R.drawable.ic_crossed_eye))
    binding.emptyState.infoText.text = requireContext().getString(R.string.nothing_to_see_here)
    binding.emptyState.ctaText.isVisible = false
    subscribeUi()
  }

  private fun subscribeUi() {
    // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when the
    // view is destroyed. Each new query string re-runs the search using the filter from the
    // arguments.
    hostFragmentViewModel.postSearchString.observe(viewLifecycleOwner) {
      viewModel.performSearch(it, SearchFilterType.values()[arguments?.getInt(EXTRA_FILTER_TYPE) ?: 0])
    }
    // The event carries a URI for ACTION_SENDTO. If no app can handle it, startActivity throws,
    // and the exception is only logged.
    viewModel.openReportMailToEvent.observe(viewLifecycleOwner, {
      val intent = Intent(Intent.ACTION_SENDTO)
      intent.data = it
      try {
        requireContext().startActivity(intent)
      } catch (e: Exception) {
        Timber.d(e)
      }
    })
    viewModel.navigateToReplyScreen.observe(viewLifecycleOwner, {
      findNavController().navigate(
        SearchFragmentDirections.actionSearchFragmentToCreatePostFragment(postId = it)
      )
    })
    viewModel.navigateToViewPostScreen.observe(viewLifecycleOwner, {
      findNavController().navigate(SearchFragmentDirections.actionSearchFragmentToViewPostFragment(it.id))
    })
    viewModel.sharePostEvent.observe(viewLifecycleOwner, {
      sharePostLink(it)
    })
    viewModel.showSnackbarEvent.observe(viewLifecycleOwner, {
      hostFragmentViewModel.showSnackbar(it)
    })
    viewModel.showSnackbarWithParamsEvent.observe(viewLifecycleOwner, {
      // The pair holds a message and an argument array, which is spread into the parent's vararg
      // snackbar call.
      hostFragmentViewModel.showSnackbar(it.first, *it.second)
    })
    viewModel.navigateToGallery.observe(viewLifecycleOwner, {
      findNavController().navigate(
        SearchFragmentDirections.actionSearchFragmentToGalleryFragment(
          it
        )
      )
    })
  }

  private fun sharePostLink(link: String) {
    val intent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, link)
      type = "text/plain"
    }
    // A chooser with a null title lets the user choose which app receives the plain-text link.
    startActivity(Intent.createChooser(intent, null))
  }

  override fun onResume() {
    super.onResume()
    // Re-runs the search with the parent's current query when resuming; if no query has been set
    // yet, the value is null and nothing happens.
    hostFragmentViewModel.postSearchString.value?.let {
      viewModel.performSearch(it, SearchFilterType.values()[arguments?.getInt(EXTRA_FILTER_TYPE) ?: 0])
    }
  }
}
