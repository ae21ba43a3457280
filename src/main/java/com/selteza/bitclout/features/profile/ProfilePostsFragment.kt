/*
 * Shows one user's posts as a paged profile feed inside a parent profile screen. Its own view
 * model supplies the paged posts and emits events, and some post actions are passed on to the
 * parent's view model. setup() first asks the view model whether the profile belongs to the viewer
 * and then attaches observers. Those observers set the empty state and turn share, report,
 * snackbar and gallery events into intents, navigation or parent calls. The user shown is read
 * from the arguments that newInstance stores.
 */
package com.selteza.bitclout.features.profile

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.features.diamonds.OwnEntity
import com.selteza.bitclout.features.home.OnClickDiamondCallbackObject
import com.selteza.bitclout.features.home.OnClickLikeCallbackObject
import com.selteza.bitclout.features.home.PostFeedDiamondCallbackObject
import com.selteza.bitclout.features.home.PostViewHolder
import dagger.hilt.android.AndroidEntryPoint

@ExperimentalPagingApi
@AndroidEntryPoint
class ProfilePostsFragment : Hilt_ProfilePostsFragment() {

  private val viewModel: ProfilePostsViewModel by viewModels()
  /*
   The parent fragment's view model is shared so that snackbars and post navigation
   are handled by the hosting profile screen.
   */
  private val hostFragmentViewModel: ProfileViewModel by viewModels(
    ownerProducer = { requireParentFragment() }
  )
  /**
   * Read lazily from the arguments under EXTRA_USER; it is null when the fragment was built
   * without that bundle, so the ownership check then receives null and like clicks are ignored.
   */
  private val user: User? by lazy { arguments?.getParcelable(EXTRA_USER) }

  override val getPostsLiveData: () -> LiveData<PagingData<Post>> = { viewModel.pagedPostLiveData }

  override val feedType: FeedType by lazy { FeedType.PROFILE }

  /**
   * The ownership check is requested before the observers are attached, and every observer is
   * bound to viewLifecycleOwner, so it stops when the view is destroyed.
   */
  override fun setup() {
    super.setup()
    viewModel.checkIfOwnProfile(user)
    subscribeUi()
  }

  private fun subscribeUi() {
    viewModel.isOwnProfile.observe(viewLifecycleOwner) {
      // Only the own-profile case shows the call-to-action button, and that button leads to post
      // creation; for another user's profile it is hidden.
      when (it) {
        true -> {
          binding.emptyState.infoText.text = requireContext().getString(R.string.profile_own_no_posts)
          binding.emptyState.ctaText.visibility = View.VISIBLE
          binding.emptyState.ctaText.setOnClickListener {
            findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToCreatePostFragment())
          }
        }
        false -> {
          // The user's name fills the placeholder in the string; when user is null, an empty
          // string is passed instead.
          binding.emptyState.infoText.text = requireContext().getString(R.string.profile_no_posts, user?.userName ?: "")
          binding.emptyState.ctaText.visibility = View.GONE
        }
      }
    }
    viewModel.sharePostEvent.observe(viewLifecycleOwner) { sharePostLink(it) }
    viewModel.openReportMailToEvent.observe(viewLifecycleOwner) {
      // The emitted value becomes the data of an ACTION_SENDTO intent; startActivity throws when
      // no app can handle it, and the catch keeps that from crashing the screen.
      val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = it
      }
      try {
        requireContext().startActivity(intent)
      } catch (e : Exception) {
        // Do nothing here atm
      }
    }
    viewModel.showSnackbarEvent.observe(viewLifecycleOwner) {
      hostFragmentViewModel.showSnackbar(it)
    }
    viewModel.navigateToGallery.observe(viewLifecycleOwner) {
      findNavController().navigate(
        ProfileFragmentDirections.actionProfileFragmentToGalleryFragment(
          it
        )
      )
    }
  }

  /**
   * Reply and open-post clicks go to the parent's view model so the host screen handles them;
   * unfollow and user clicks do nothing in this feed.
   */
  override fun getPostClickEventCallbacks(): PostViewHolder.PostClickEventCallbacks =
    object : PostViewHolder.PostClickEventCallbacks {
      override fun onClickBlock(user: User) {
        viewModel.blockUser(user)
      }

      override fun onClickReply(postId: String) {
        hostFragmentViewModel.onChildFragmentToReplyToPostClicked(postId)
      }
      override fun onClickPost(post: Post) { hostFragmentViewModel.onChildFragmentPostClicked(post) }

      override fun onClickUnfollow(user: User) {}

      override fun onClickUser(userName: String) {}

      override fun onClickLike(data: OnClickLikeCallbackObject) {
        // A like needs the profile owner's public key to build the profile query identifier;
        // without a key, the click is dropped.
        if (user?.publicKey != null) {
          viewModel.onLikePostClicked(data, Post.profileQueryIdentifier(user?.publicKey!!))
        }
      }

      override fun onClickDiamond(data: OnClickDiamondCallbackObject) {
        // This expects the feed to pass a PostFeedDiamondCallbackObject; any other subtype makes
        // the cast throw.
        val diamondData = data as PostFeedDiamondCallbackObject
        findNavController().navigate(
          ProfileFragmentDirections.goToDiamondsDialogFragment(
            diamondData.post, postType = OwnEntity
          )
        )
      }

      override fun onClickShare(postId: String) {
        viewModel.onSharePostClicked(postId)
      }

      override fun onClickReport(user: User, postId: String) {
        // The third input() argument disallows empty input, and confirming sends the typed text as
        // the reason for this user and post.
        MaterialDialog.Builder(requireContext())
          .title(requireContext().getString(R.string.report))
          .content(requireContext().getString(R.string.report_user_instructions))
          .inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
          .input(
            R.string.report_user_hint,
            R.string.empty_string,
            false
          ) { _, dialogInput ->
            viewModel.reportUserForReason(
              user = user,
              postId = postId,
              reason = dialogInput.toString()
            )
          }
          .positiveText(R.string.report_continue)
          .positiveColor(requireActivity().getColor(R.color.flick_blue_two))
          .negativeText(android.R.string.cancel)
          .negativeColor(requireActivity().getColor(R.color.flick_text_three))
          .show()
      }

      override fun onClickImage(photoUrl: String) {
        viewModel.onClickImage(photoUrl)
      }

    }

  /**
   * Sends the link as plain text through the system share chooser, which has no title.
   */
  private fun sharePostLink(link: String) {
    val sendIntent: Intent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, link)
      type = "text/plain"
    }
    startActivity(Intent.createChooser(sendIntent, null))
  }

  companion object {
    const val EXTRA_USER = "parcelable_user"

    /**
     * Stores the user under EXTRA_USER, which is the key the lazy user property reads back.
     */
    fun newInstance(user: User) = ProfilePostsFragment().apply {
      arguments = Bundle().apply {
        putParcelable(EXTRA_USER, user)
      }
    }
  }
}
