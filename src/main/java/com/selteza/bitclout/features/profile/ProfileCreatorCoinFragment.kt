/*
 * Displays a paged list of holders of one user's creator coin inside a parent profile fragment.
 * newInstance stores the user in the arguments, which are read lazily and passed to the view
 * model. The resulting RxJava stream of paging data feeds the adapter through a subscription tied
 * to the view's lifetime. The load-state header and footer retry failed pages, and the
 * swipe-refresh spinner follows the refresh state. Click events from the view model are forwarded
 * to the parent's ProfileViewModel or shown as a dialog.
 */
package com.selteza.bitclout.features.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.R
import com.selteza.bitclout.adapters.PagingLoadStateAdapter
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.databinding.FragmentCreatorCoinListBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ProfileCreatorCoinFragment : Hilt_ProfileCreatorCoinFragment() {

    private val viewModel: ProfileCreatorCoinViewModel by viewModels()

    // Shared with the parent profile fragment
    private val hostViewModel: ProfileViewModel by viewModels({ requireParentFragment() })
    /**
     * Holds the paging subscription; clear rather than dispose keeps it usable for the next
     * subscription after the view is recreated.
     */
    private val disposable = CompositeDisposable()
    lateinit var binding: FragmentCreatorCoinListBinding

    private val adapter: CreatorCoinAdapter by lazy {
        CreatorCoinAdapter()
    }

    /**
     * Null when the fragment was built without newInstance arguments; that null is still passed to
     * the view model.
     */
    private val user: User? by lazy {
        arguments?.getParcelable(EXTRA_USER)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreatorCoinListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops feeding the adapter before the view goes away; onViewCreated subscribes again for
        // a new view.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            holderList.run {
                adapter = this@ProfileCreatorCoinFragment.adapter.withLoadStateHeaderAndFooter(
                        header = PagingLoadStateAdapter {
                            this@ProfileCreatorCoinFragment.adapter.retry()
                        },
                        footer = PagingLoadStateAdapter {
                            this@ProfileCreatorCoinFragment.adapter.retry()
                        }
                )
                layoutManager = LinearLayoutManager(this@ProfileCreatorCoinFragment.context)
                setHasFixedSize(true)
            }
            swipeRefresh.apply {
                setOnRefreshListener {
                    this@ProfileCreatorCoinFragment.adapter.refresh()
                }
            }
            // The collector is cancelled when the view lifecycle ends, and collectLatest drops
            // work for stale load states.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                adapter.loadStateFlow.collectLatest { loadStates ->
                    swipeRefresh.isRefreshing = loadStates.refresh is LoadState.Loading
                }
            }
        }

        // This is the lazily created fragment field, so the same adapter instance is reused across
        // view recreations.
        subscribeUi(adapter)

        with(viewModel) {
            hodlerClicked.observe(viewLifecycleOwner) {
                hostViewModel.onChildFragmentProfileClicked(it)
            }
            marketValueInfoClicked.observe(viewLifecycleOwner) {
                MaterialDialog.Builder(requireContext())
                        .title(R.string.market_value)
                        .content(R.string.market_value_tooltip)
                        .positiveText(R.string.ok)
                        .show()
            }
            emptyHodlersCtaClicked.observe(viewLifecycleOwner) {
                hostViewModel.onChildFragmentCreatePostClicked()
            }
        }

    }

    private fun subscribeUi(adapter: CreatorCoinAdapter) {
        // submitData takes the fragment lifecycle here, not viewLifecycleOwner.
        disposable.add(
            viewModel.getHodlersOfUsersCoinEntities(user).subscribe { adapter.submitData(lifecycle, it) }
        )
    }

    companion object {
        private const val EXTRA_USER = "parcelable_user"

        fun newInstance(user: User): ProfileCreatorCoinFragment {
            return ProfileCreatorCoinFragment().apply {
                // Stored under EXTRA_USER, the key that the user delegate reads back.
                arguments = bundleOf(
                    EXTRA_USER to user
                )
            }
        }
    }



}
