/*
 * Shows a paged notification list, sends taps inside it to the view model, and turns the view
 * model's events back into navigation, share sheets and mail intents. setup attaches the adapter
 * with load-state header and footer, a divider, a layout manager and swipe-to-refresh, then starts
 * two collectors on the adapter's load states and finally calls subscribeUi. Most row callbacks
 * only forward to the view model, which answers through LiveData events observed with the view
 * lifecycle owner. The adapter gets pages only through pagedNotificationsLiveData, so refresh and
 * retry act on whatever paging data that LiveData last delivered.
 */
package com.selteza.bitclout.features.notifications

import android.content.Intent
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.R
import com.selteza.bitclout.adapters.PagingLoadStateAdapter
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.models.comms.ToolbarConfig
import com.selteza.bitclout.data.models.comms.ToolbarType
import com.selteza.bitclout.databinding.FragmentNotificationsBinding
import com.selteza.bitclout.features.diamonds.PostOnNotification
import com.selteza.bitclout.features.home.NotificationFeedDiamondCallbackObject
import com.selteza.bitclout.features.home.OnClickDiamondCallbackObject
import com.selteza.bitclout.features.home.OnClickLikeCallbackObject
import com.selteza.bitclout.features.home.PostViewHolder
import com.selteza.bitclout.utilities.rx.scheduler.SchedulerUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collectLatest

/**
 * Marking the class with this opt-in annotation means any code that refers to
 * NotificationsFragment must opt in to the experimental paging API as well.
 */
@ExperimentalPagingApi
@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment<FragmentNotificationsBinding, NotificationsViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationsBinding =
        FragmentNotificationsBinding::inflate
    override fun getViewModelClass(): Class<NotificationsViewModel> = NotificationsViewModel::class.java
    override val useToolbarConfig: ToolbarConfig? = ToolbarConfig(ToolbarType.ICON)
    override val usesNavDrawer: Boolean = true
    override val usesBottomNav: Boolean = true
    private val viewModel: NotificationsViewModel by viewModels()

    /**
     * Built once per fragment instance on first access, which happens in setup, so every later
     * view of this fragment reuses the same adapter and its callbacks.
     */
    private val adapter: NotificationsAdapter by lazy {
        NotificationsAdapter(
            postClickEventCallbacks = getPostClickEventCallbacks(),
            onClickNotificationUser = { userName -> viewModel.onClickNotificationAvatar(userName) },
            onClickNotificationPost = { postId -> viewModel.onClickPost(postId) }
        )
    }

    private fun getPostClickEventCallbacks(): PostViewHolder.PostClickEventCallbacks {
        return object : PostViewHolder.PostClickEventCallbacks {
            override fun onClickUser(userName: String) {
                viewModel.onPostAvatarClicked(userName)
            }

            override fun onClickPost(post: Post) {
                viewModel.onClickPost(post.id)
            }

            override fun onClickReply(postId: String) {
                viewModel.onClickReply(postId)
            }

            override fun onClickLike(data: OnClickLikeCallbackObject) {
                viewModel.onLikePostClicked(data)
            }

            override fun onClickImage(photoUrl: String) {
                viewModel.onClickImage(photoUrl)
            }

            override fun onClickDiamond(data: OnClickDiamondCallbackObject) {
                // The cast expects every diamond click from this adapter to carry a
                // NotificationFeedDiamondCallbackObject; the dialog gets the post plus that row's
                // notification index wrapped in PostOnNotification.
                val diamondData = data as NotificationFeedDiamondCallbackObject
                findNavController().navigate(
                    NotificationsFragmentDirections.goToDiamondsDialogFragment(
                        diamondData.post,
                        PostOnNotification(diamondData.notificationIndex)
                    )
                )
            }

            override fun onClickShare(postId: String) {
                viewModel.onSharePostClicked(postId)
            }

            override fun onClickBlock(user: User) {
                viewModel.blockUser(user)
            }

            override fun onClickReport(user: User, postId: String) {
                // If the fragment is no longer attached, context is null and no dialog is shown.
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

            override fun onClickUnfollow(user: User) {
            }

        }
    }

    override fun setup() {
        binding.apply {
            viewModel = this@NotificationsFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            // Header and footer each show the load state at their end of the list, and both retry
            // buttons call the same adapter retry.
            notificationsRecycler.adapter = adapter.withLoadStateHeaderAndFooter(
                PagingLoadStateAdapter(retryCallback = { adapter.retry() }),
                PagingLoadStateAdapter(retryCallback = { adapter.retry() })
            )
            notificationsRecycler.addItemDecoration(
                DividerItemDecoration(this@NotificationsFragment.context, DividerItemDecoration.VERTICAL)
            )
            notificationsRecycler.layoutManager = LinearLayoutManager(this@NotificationsFragment.context)
            swipeRefresh.setOnRefreshListener {
                adapter.refresh()
            }

            // collectLatest drops the previous emission's work when a new one arrives; the spinner
            // follows refresh being Loading, so it shows for the first load as well as for
            // pull-to-refresh.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                adapter.loadStateFlow.collectLatest { loadStates ->
                    swipeRefresh.isRefreshing = loadStates.refresh is LoadState.Loading
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                adapter.loadStateFlow.collectLatest { loadState ->
                    //show empty list if list is empty
                    if (
                        loadState.source.refresh is LoadState.NotLoading &&
                        loadState.append.endOfPaginationReached &&
                        adapter.itemCount < 1
                    ) {
                        swipeRefresh.visibility = View.GONE
                        emptyNotificationsLayout.visibility = View.VISIBLE
                    } else {
                        swipeRefresh.visibility = View.VISIBLE
                        emptyNotificationsLayout.visibility = View.GONE
                    }
                }
            }

            // Runs after the adapter is attached to the recycler, so the first submitted page has
            // somewhere to display.
            subscribeUi(adapter)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_toolbar, menu)
        // Stored in the base class field so other code there can reach the inflated toolbar menu.
        topMenu = menu
    }

    private fun subscribeUi(adapter: NotificationsAdapter) {
        viewModel.apply {
            // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and registered again on the next setup.
            goToProfileEvent.observe(viewLifecycleOwner) { user ->
                findNavController().navigate(NotificationsFragmentDirections.goToProfile(user))
            }
            navigateToPostEvent.observe(viewLifecycleOwner) {
                findNavController().navigate(NotificationsFragmentDirections.actionHomeNotificationsToViewPostFragment(it))
            }
            navigateToReplyToPostEvent.observe(viewLifecycleOwner) {
                findNavController().navigate(
                    NotificationsFragmentDirections.actionHomeNotificationsToCreatePostFragment(it)
                )
            }
            openReportMailToEvent.observe(viewLifecycleOwner) {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = it
                }
                // When no app can handle the SENDTO intent, startActivity throws, and the catch
                // absorbs it so the fragment keeps running.
                try {
                    requireContext().startActivity(intent)
                } catch (e: Exception) {

                }
            }
            navigateToSearchScreen.observe(viewLifecycleOwner) {
                findNavController().navigate(NotificationsFragmentDirections.actionHomeNotificationsToSearchFragment())
            }
            navigateToUserProfile.observe(viewLifecycleOwner) {
                findNavController().navigate(NotificationsFragmentDirections.actionHomeNotificationsToProfileFragment(it))
            }
            getOwnUserAvatar()
            sharePostEvent.observe(viewLifecycleOwner) {
                sharePostLink(it)
            }
            pagedNotificationsLiveData.observe(viewLifecycleOwner) { data ->
                adapter.submitData(lifecycle, data)
            }
            scrollToTop.observe(viewLifecycleOwner) {
                // Waits 500 ms on an Rx timer, then scrolls on the main thread; the recycler is
                // looked up through view?, so a view destroyed during the wait means no scroll.
                Single.timer(500, TimeUnit.MILLISECONDS)
                    .compose(SchedulerUtils.ioToMain())
                    .subscribeBy {
                        view?.findViewById<RecyclerView>(R.id.notifications_recycler)?.smoothScrollToPosition(0)
                    }
            }
            navigateToGallery.observe(viewLifecycleOwner) {
                findNavController().navigate(NotificationsFragmentDirections.actionHomeNotificationsToGalleryFragment(it))
            }
        }
    }

    private fun sharePostLink(link: String) {
        val sendIntent = Intent()
        with(sendIntent) {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }

        // A null title leaves the chooser with the system's default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.profile_button) {
            viewModel.navigateToOwnProfile()
        }
        // true is returned for every item, so every item counts as handled here even though only
        // profile_button triggers anything.
        return true
    }

}
