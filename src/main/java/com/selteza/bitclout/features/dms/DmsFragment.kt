/*
 * Shows the user's conversations as a paged, swipe-refreshable list and routes taps and view-model
 * events to chat, profile and search screens. `setup` binds the layout, installs `DmsAdapter`
 * wrapped in load-state header and footer adapters, and links the refresh spinner to the adapter's
 * load state. `subscribeUi` then turns adapter load states into the view model's empty state and
 * feeds `conversationsData` into the adapter. It also observes the navigation and scroll events.
 * The adapter is installed before `subscribeUi` runs, so data and load-state events always reach
 * an attached list.
 */
package com.selteza.bitclout.features.dms

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selteza.bitclout.R
import com.selteza.bitclout.adapters.PagingLoadStateAdapter
import com.selteza.bitclout.data.models.Conversation
import com.selteza.bitclout.data.models.comms.ToolbarConfig
import com.selteza.bitclout.data.models.comms.ToolbarType
import com.selteza.bitclout.databinding.FragmentDmsBinding
import com.selteza.bitclout.utilities.rx.scheduler.SchedulerUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collectLatest

@ExperimentalPagingApi
@AndroidEntryPoint
class DmsFragment : Hilt_DmsFragment<FragmentDmsBinding, DmsViewModel>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDmsBinding
        get() = FragmentDmsBinding::inflate

    override fun getViewModelClass(): Class<DmsViewModel> = DmsViewModel::class.java

    private val viewModel by viewModels<DmsViewModel>()

    override val usesBottomNav: Boolean = true

    override val usesNavDrawer: Boolean = true

    override val useToolbarConfig: ToolbarConfig =
        ToolbarConfig(type = ToolbarType.ICON)

    /**
     * Declared before the two click lambdas, so `lazy` is needed: an eager initializer would run
     * first and pass them as null.
     */
    private val adapter: DmsAdapter by lazy { DmsAdapter(onClickConversation, onClickAvatar) }

    /**
     * A missing user name is passed to the chat screen as an empty string, while the public key is
     * passed as it is.
     */
    private val onClickConversation: (Conversation) -> Unit = {
        findNavController().navigate(
            DmsFragmentDirections.actionHomeDMsToDmChatFragment(
                it.contact.userName ?: "",
                it.contact.publicKey
            )
        )
    }

    private val onClickAvatar: (String) -> Unit = {
        findNavController().navigate(DmsFragmentDirections.actionHomeDmsToProfileFragment(it))
    }

    override fun setup() {
        binding.also {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
            // Header and footer both retry through the same adapter, so a failed prepend or append
            // reloads only that page.
            it.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
                header = PagingLoadStateAdapter { adapter.retry() },
                footer = PagingLoadStateAdapter { adapter.retry() }
            )
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.setHasFixedSize(true)
            it.swipeRefresh.setOnRefreshListener { adapter.refresh() }
            // show load state on swipe refresh too!
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                // The spinner follows every refresh, including the first load and retries, not
                // only pull-to-refresh; `collectLatest` drops stale states.
                adapter.loadStateFlow.collectLatest { loadState ->
                    binding.swipeRefresh.isRefreshing = loadState.refresh is LoadState.Loading
                }
            }
        }
        subscribeUi()
    }

    @ExperimentalPagingApi
    private fun subscribeUi() {

        // Empty state needs all three conditions. For example, a source refresh that is
        // `NotLoading`, an append at its end and 0 items shows it. Any other mix, such as 0 items
        // while still appending, clears `dmsEmpty` to null.
        adapter.addLoadStateListener { loadState ->
            if (loadState.source.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached &&
                adapter.itemCount < 1
            ) {
                viewModel.showEmptyState()
            } else {
                viewModel.dmsEmpty.postValue(null)
            }
        }

        viewModel.scrollToTop.observe(viewLifecycleOwner) {
            // Each event starts its own 500 ms timer. The subscription is not stored, so a new
            // event does not cancel an earlier one.
            Single.timer(500, TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.ioToMain())
                .subscribeBy(
                    onSuccess = {
                        // The view may already be gone once the delay has passed
                        view?.findViewById<RecyclerView>(R.id.recyclerView)?.smoothScrollToPosition(0)
                    }
                )
        }

        viewModel.conversationsData.observe(viewLifecycleOwner, {
            // Each new `PagingData` replaces the previous one in the adapter, tied to the
            // fragment's lifecycle.
            adapter.submitData(lifecycle, it)
        })

        viewModel.navigateToSearchScreen.observe(viewLifecycleOwner, {
            findNavController().navigate(
                DmsFragmentDirections.actionHomeDmsToSearchFragment()
            )
        })

        viewModel.navigateToUserProfile.observe(viewLifecycleOwner, {
            findNavController().navigate(DmsFragmentDirections.actionHomeDmsToProfileFragment(it))
        })

        viewModel.navigateToSearchScreen.observe(viewLifecycleOwner, {
            findNavController().navigate(DmsFragmentDirections.actionHomeDmsToSearchFragment())
        })

        // Called after the observers are registered, so the result of the request has listeners.
        viewModel.getOwnUserAvatar()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_toolbar, menu)
        topMenu = menu
    }

    // This handles Toolbar icon actions
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.profile_button -> viewModel.navigateToOwnProfile()
        }
        // Returns true for every item, not just `profile_button`, so every toolbar item counts as
        // handled.
        return true
    }
}
