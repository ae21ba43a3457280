/*
 * Runs a search screen that switches between a trending-terms panel, a user-search panel and a
 * post-search panel with tabbed post pages. setup wires the binding, the result list, the tab
 * pager and the search box listeners, starts the view model's search and trending loads, then
 * calls subscribeUi. Query text goes to the view model through updateSearchString, and the view
 * model answers through observed live data that fill the result list, the empty state and the
 * trending suggestions, or trigger navigation. Only showUserSearchPanel and showPostSearchPanel
 * change panel visibility here, and one rule picks between them: a non-empty query that does not
 * start with "@" means posts.
 */
package com.selteza.bitclout.features.search

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.ExperimentalPagingApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.selteza.bitclout.BitCloutActivity
import com.selteza.bitclout.BottomNavFragmentTypes
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.comms.ToolbarConfig
import com.selteza.bitclout.data.models.comms.ToolbarType
import com.selteza.bitclout.databinding.FragmentSearchBinding
import com.selteza.bitclout.utilities.extensions.getDrawableCompat
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding, SearchViewModel>() {

    /**
     * Tapping a search result passes its user name on to the view model.
     */
    private val onClickResult: (String) -> Unit = { userName ->
        viewModel.onSearchResultTapped(userName)
    }

    /**
     * Built on first access and then kept for the life of this fragment instance, so the recycler
     * reuses the same adapter.
     */
    private val searchResultsAdapter: SearchResultsAdapter by lazy {
        SearchResultsAdapter(onClickResult)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding =
        FragmentSearchBinding::inflate
    override val useToolbarConfig: ToolbarConfig = ToolbarConfig(ToolbarType.NONE)
    override val usesBottomNav: Boolean = true

    @ExperimentalPagingApi
    override fun setup() {

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.searchResultsRecycler.layoutManager = LinearLayoutManager(context)
        binding.searchResultsRecycler.adapter = searchResultsAdapter
        binding.searchViewPager.adapter = SearchPagerAdapter(this)
        // Each tab label comes from getTabTitle for its pager position, so a position with no
        // matching index gets a null label.
        TabLayoutMediator(
            binding.searchTabs,
            binding.searchViewPager
        ) { tab, position ->
            tab.text = getTabTitle(position)
        }.attach()
        // For example, "cats" with focus shows the post panel, and "cats" losing focus hides it
        // and shows trending again; an empty query or "@bob" goes to the user panel instead.
        binding.searchBox.setOnQueryTextFocusChangeListener { v, hasFocus ->
            val currentSearch = binding.searchBox.query
            // Text that is not an "@" mention searches posts; anything else searches users
            when {
                currentSearch.isNotEmpty() && !currentSearch.startsWith("@") -> showPostSearchPanel(hasFocus)
                else -> showUserSearchPanel(hasFocus)
            }

        }
        binding.searchBox.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning true marks the submit as handled, so SearchView takes no default
                // action of its own.
                query?.let { viewModel.updateSearchString(it) }
                hideKeyboard()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    // Every change is sent on, the empty string included; clearing the text also
                    // reopens the user panel with the cancel button showing.
                    if (it.isEmpty()) showUserSearchPanel(true)
                    viewModel.updateSearchString(it)
                }
                return true
            }

        })
        binding.cancelButton.setOnClickListener {
            // Setting the query fires onQueryTextChange, which sends "" to the view model and
            // shows the user panel, so the showUserSearchPanel(false) below must come after it to
            // leave trending on screen.
            binding.searchBox.setQuery("", true)
            binding.searchBox.clearFocus()
            hideKeyboard()
            showUserSearchPanel(false)
            binding.postSearchPanel.visibility = View.GONE
            // Forces the list to rebind the rows it currently holds.
            searchResultsAdapter.notifyDataSetChanged()
        }
        // Results from these calls arrive through the observers that subscribeUi registers.
        viewModel.startListeningToSearch()
        viewModel.loadTrendingTerms()
        (activity as BitCloutActivity).setOnCurrentTabSelectedListener(
            BottomNavFragmentTypes.SEARCH
        ) {
            // Selecting the Search tab again while it is already current is passed to the view
            // model.
            viewModel.onSearchNavIconRetapped()
        }

        subscribeUi()

    }

    @ExperimentalPagingApi
    fun subscribeUi() {
        viewModel.showSearchProgressLiveEvent.observe(viewLifecycleOwner) { showProgress ->
            binding.searchProgressOverlay.run {
                if (showProgress) showProgress() else hideProgress()
            }
        }
        // The group is made visible before the status is checked, so only HIDDEN hides it again;
        // EMPTY_SEARCH shows the instructions and the extra site group, NO_MEMBER_FOUND shows the
        // no-results text without that group.
        viewModel.updateEmptyStateLiveEvent.observe(viewLifecycleOwner) { status ->
            binding.noResultsGroup.visibility = View.VISIBLE
            when (status) {
                SearchViewModel.SearchEmptyDisplayStatus.EMPTY_SEARCH -> {
                    binding.searchNoResultsText.text =
                        context?.getString(R.string.search_instructions)
                    binding.searchNoResultsIcon.setImageDrawable(
                        context?.getDrawableCompat(
                            R.drawable.search
                        )
                    )
                    binding.cloutavistaGroup.visibility = View.VISIBLE
                }
                SearchViewModel.SearchEmptyDisplayStatus.NO_MEMBER_FOUND -> {
                    binding.searchNoResultsText.text =
                        context?.getString(R.string.search_no_results_found)
                    binding.searchNoResultsIcon.setImageDrawable(
                        context?.getDrawableCompat(
                            R.drawable.user_x
                        )
                    )
                    binding.cloutavistaGroup.visibility = View.GONE
                }
                SearchViewModel.SearchEmptyDisplayStatus.HIDDEN -> {
                    binding.noResultsGroup.visibility = View.GONE
                    binding.cloutavistaGroup.visibility = View.GONE
                }
            }
        }
        // The cleared query passes through onQueryTextChange, which shows the user panel before
        // the box takes focus and the keyboard opens.
        viewModel.resetSearchLiveEvent.observe(viewLifecycleOwner) {
            binding.searchBox.setQuery("", true)
            binding.searchBox.requestFocus()
            showKeyboard(binding.searchBox)
        }
        viewModel.userSearchResultsLiveData.observe(viewLifecycleOwner) { userResults ->
            searchResultsAdapter.submitList(userResults)
            // An empty result list hides the recycler so the empty-state views show instead, and
            // any user result hides the post panel.
            binding.searchResultsRecycler.visibility =
                if (userResults.isNotEmpty()) View.VISIBLE else View.GONE
            binding.postSearchPanel.visibility = View.GONE
        }
        viewModel.navigateToUserProfile.observe(viewLifecycleOwner) { userName ->
            hideKeyboard()
            // The keyboard is hidden first so it does not stay open over the profile screen.
            findNavController().navigate(SearchFragmentDirections.goToProfile(userName))
        }
        viewModel.trendingTerms.observe(viewLifecycleOwner) { terms ->

            binding.trendingTermsList.removeAllViews()
            // The list is emptied above before each rebuild, so repeated emissions replace the
            // suggestions instead of adding duplicates; inflating without attaching and then
            // calling addView gives each row the list's layout params.
            terms.forEach { searchTerm ->
                val suggestionTextView =
                    LayoutInflater.from(context).inflate(
                        R.layout.item_search_suggestion,
                        binding.trendingTermsList,
                        false
                    ) as TextView
                suggestionTextView.text = searchTerm
                // Tapping a term starts the progress overlay and submits the term through the
                // query listeners; the postSearchString observer stops that progress.
                suggestionTextView.setOnClickListener {
                    viewModel.startProgress()
                    binding.searchBox.setQuery(searchTerm, true)
                    binding.cancelButton.visibility = View.VISIBLE
                    binding.userSearchPanel.visibility = View.GONE
                }
                binding.trendingTermsList.addView(suggestionTextView)
            }
        }
        // Only the arrival of a value matters here: it opens the post panel and ends the progress
        // started by a tapped term.
        viewModel.postSearchString.observe(viewLifecycleOwner) { postSearchString ->
            showPostSearchPanel(true)
            viewModel.stopProgress()

        }

        // Opens the external site in whatever app handles ACTION_VIEW.
        viewModel.navigateToCloutaVistaSite.observe(viewLifecycleOwner) {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://cloutavista.com"))
            startActivity(browserIntent)
        }
    }

    /**
     * false hides the cancel button and both search panels and shows trending; the post panel is
     * hidden in either case.
     */
    private fun showUserSearchPanel(showSearch: Boolean) {
        binding.cancelButton.visibility = if (showSearch) View.VISIBLE else View.GONE
        binding.trendingPanel.visibility = if (!showSearch) View.VISIBLE else View.GONE
        binding.userSearchPanel.visibility = if (showSearch) View.VISIBLE else View.GONE
        binding.postSearchPanel.visibility = View.GONE
    }

    /**
     * Mirrors showUserSearchPanel, with the two search panels' roles swapped.
     */
    private fun showPostSearchPanel(showSearch: Boolean) {
        binding.cancelButton.visibility = if (showSearch) View.VISIBLE else View.GONE
        binding.trendingPanel.visibility = if (!showSearch) View.VISIBLE else View.GONE
        binding.postSearchPanel.visibility = if (showSearch) View.VISIBLE else View.GONE
        binding.userSearchPanel.visibility = View.GONE
    }

    /**
     * Positions 0 and up map to labels through the five index constants; any other position
     * returns null.
     */
    private fun getTabTitle(position: Int): String? {
        return when (position) {
            TOP_INDEX -> getString(R.string.search_tab_top)
            LATEST_INDEX -> getString(R.string.search_tab_latest)
            PHOTO_INDEX -> getString(R.string.search_tab_photo)
            VIDEO_INDEX -> getString(R.string.search_tab_video)
            LINKS_INDEX -> getString(R.string.search_tab_links)
            else -> null
        }
    }

    override fun onResume() {
        super.onResume()
        val currentSearch = binding.searchBox.query
        when {
            currentSearch.isNotEmpty() && !currentSearch.startsWith("@") -> showPostSearchPanel(true)
            else -> showUserSearchPanel(
                currentSearch.isNotEmpty() || binding.searchBox.hasFocus()
            )
        }
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()

    }

    override fun getViewModelClass(): Class<SearchViewModel> = SearchViewModel::class.java

    /**
     * Scoped to this fragment, so it lasts across view rebuilds but not beyond the fragment.
     */
    private val viewModel: SearchViewModel by viewModels()
}
