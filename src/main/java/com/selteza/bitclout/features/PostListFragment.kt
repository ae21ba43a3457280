/*
 * Shows a paged list of posts that supports swipe-to-refresh and shows an empty state when there
 * are no posts. Subclasses supply the click callbacks, the feed type and a LiveData source of
 * PagingData. onCreateView inflates the binding, then onViewCreated calls setup. setup wires two
 * load-state collectors and the adapter with its retry header and footer, then subscribes to the
 * LiveData, so each emission is handed to the adapter. The binding must be inflated before setup,
 * onPause or scrollToTop touch it.
 */
package com.selteza.bitclout.features

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selteza.bitclout.adapters.PagingLoadStateAdapter
import com.selteza.bitclout.data.models.FeedType
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.databinding.FragmentHomeFeedBinding
import com.selteza.bitclout.features.home.FeedAdapter
import com.selteza.bitclout.features.home.PostViewHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

abstract class PostListFragment : Fragment() {

    /**
     * Assigned in onCreateView each time the view is rebuilt; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeFeedBinding

    abstract fun getPostClickEventCallbacks(): PostViewHolder.PostClickEventCallbacks
    abstract val getPostsLiveData: () -> LiveData<PagingData<Post>>
    abstract val feedType : FeedType

    /**
     * Built once per fragment instance, on first access in setup, so it outlives rebuilt views,
     * and the abstract members must already be usable by then.
     */
    private val adapter by lazy {
        FeedAdapter(
            getPostClickEventCallbacks(),
            feedType
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentHomeFeedBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    open fun setup() {
        // Collected with the view's lifecycle, so a rebuilt view does not add a second collector.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest {
                // The empty state appears only once appending has hit the end with zero items, for
                // example a feed that returns no posts; while pages are still loading, the list
                // stays visible.
                val isEmptyList =
                    (it.append.endOfPaginationReached && adapter.itemCount == 0)
                binding.feedList.isVisible = !isEmptyList
                binding.emptyState.root.isVisible = isEmptyList
                binding.emptyState.infoIcon.isVisible = isEmptyList
                binding.emptyState.infoText.isVisible = isEmptyList
            }
        }

        // The header and footer both show load state and call retry on the same adapter when
        // tapped.
        binding.feedList.adapter = adapter.withLoadStateHeaderAndFooter(
            header = PagingLoadStateAdapter { adapter.retry() },
            footer = PagingLoadStateAdapter { adapter.retry() }
        )

        binding.feedList.layoutManager = LinearLayoutManager(context)
        binding.feedList.setHasFixedSize(true)
        (binding.feedList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.feedList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        binding.swipeRefresh.setOnRefreshListener { adapter.refresh() }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // While the spinner is off, it simply tracks whether the mediator refresh is loading;
            // a null mediator counts as not loading. Because of collectLatest, a new load state
            // arriving during the 500 ms delay cancels the pending scroll and spinner update.
            adapter.loadStateFlow.collectLatest { loadStates ->
                if (!binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing =
                        loadStates.mediator?.refresh is LoadState.Loading
                } else if (loadStates.mediator?.refresh is LoadState.NotLoading) {
                    // Captured before the delay, so the check uses the position from the moment
                    // the refresh finished, for example 1 means jump to the top.
                    val isCurrentlyInFirstTwoPositions =
                        (binding.feedList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() < 2
                    delay(500)
                    //if we're in the first few positions and we are not refreshing, we are scrolling to the top.
                    if (isCurrentlyInFirstTwoPositions) binding.feedList.scrollToPosition(0)

                    binding.swipeRefresh.isRefreshing =
                        loadStates.mediator?.refresh is LoadState.Loading
                } else {
                    binding.swipeRefresh.isRefreshing =
                        loadStates.mediator?.refresh is LoadState.Loading
                }
            }
        }
        subscribeUi(adapter)
    }

    private fun subscribeUi(adapter: FeedAdapter) {
        // Observed with the view's lifecycle, while submitData uses the fragment lifecycle.
        getPostsLiveData.invoke().observe(viewLifecycleOwner) { posts ->
            adapter.submitData(lifecycle, posts)
        }
    }

    override fun onPause() {
        // Only attached child views are visited; header, footer and other non-post holders fail
        // the safe cast and are skipped.
        binding.feedList.children.forEach { child ->
            val holder = binding.feedList.findContainingViewHolder(child)
            (holder as? PostViewHolder)?.binding?.postMediaWebView?.reload()
        }
        super.onPause()
    }

    fun scrollToTop() {
        // Jumps without animation and needs the binding to be inflated.
        binding.feedList.scrollToPosition(0)
    }
}
