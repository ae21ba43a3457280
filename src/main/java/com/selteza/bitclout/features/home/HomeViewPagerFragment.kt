/*
 * Shows the home screen as a tabbed pager: setup installs HomePagerAdapter on the view pager and
 * lets TabLayoutMediator label each page through getTabTitle. It then hands the view model to data
 * binding and calls subscribeUi, which turns the view model's navigation LiveData into
 * NavController moves using the generated directions. Reselecting the Home bottom-nav tab
 * re-expands the app bar, and the toolbar's profile item is passed back to the view model rather
 * than navigating directly.
 */
package com.selteza.bitclout.features.home

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.ExperimentalPagingApi
import com.selteza.bitclout.BitCloutActivity
import com.selteza.bitclout.BottomNavFragmentTypes
import com.selteza.bitclout.R
import com.selteza.bitclout.adapters.FOLLOWING_INDEX
import com.selteza.bitclout.adapters.GLOBAL_INDEX
import com.selteza.bitclout.adapters.HomePagerAdapter
import com.selteza.bitclout.adapters.RECENT_INDEX
import com.selteza.bitclout.data.models.comms.ToolbarConfig
import com.selteza.bitclout.data.models.comms.ToolbarType
import com.selteza.bitclout.databinding.FragmentViewPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@ExperimentalPagingApi
@AndroidEntryPoint
class HomeViewPagerFragment : Hilt_HomeViewPagerFragment<FragmentViewPagerBinding, HomeViewPagerViewModel>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentViewPagerBinding =
        FragmentViewPagerBinding::inflate
    override fun getViewModelClass() = HomeViewPagerViewModel::class.java
    override val usesBottomNav: Boolean = true
    override val usesNavDrawer: Boolean = true
    override val useToolbarConfig: ToolbarConfig? = ToolbarConfig(type = ToolbarType.ICON)
    private val viewModel: HomeViewPagerViewModel by viewModels()

    override fun setup() {
        binding.viewPager.adapter = HomePagerAdapter(this)
        // The mediator calls the lambda once per page when attached, so tab labels follow the
        // adapter's page order.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = getTabTitle(position)
        }.attach()
        (activity as BitCloutActivity).setOnCurrentTabSelectedListener(BottomNavFragmentTypes.HOME) {
            // Expands instantly (second argument false disables animation) so reselecting Home
            // brings back a collapsed toolbar and tabs.
            binding.appBarLayout.setExpanded(true, false)
        }
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in binding expressions would not refresh the
        // layout.
        binding.lifecycleOwner = this
        subscribeUi()
    }

    private fun subscribeUi(){
        viewModel.getOwnUserAvatar()

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate navigation calls.
        viewModel.navigateToCreatePostScreen.observe(viewLifecycleOwner) {
            findNavController().navigate(HomeViewPagerFragmentDirections.actionHomeFeedToCreatePostFragment())
        }
        viewModel.navigateToUserProfile.observe(viewLifecycleOwner) { userName ->
            findNavController().navigate(HomeViewPagerFragmentDirections.actionHomeFeedToProfileFragment(userName))
        }

        viewModel.navigateToSearchScreen.observe(viewLifecycleOwner) {
            findNavController().navigate(HomeViewPagerFragmentDirections.actionHomeFeedToSearchFragment())
        }
    }

    /**
     * Maps a pager position to its tab label; for example, position RECENT_INDEX yields the
     * recent-tab string, and any position matching no index constant yields null, leaving that tab
     * unlabeled.
     */
    private fun getTabTitle(position: Int): String? {
        return when (position) {
            GLOBAL_INDEX -> getString(R.string.home_tab_global)
            FOLLOWING_INDEX -> getString(R.string.home_tab_following)
            RECENT_INDEX -> getString(R.string.home_tab_recent)
            else -> null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_toolbar, menu)
        topMenu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Item ids other than profile_button do nothing, yet the method still returns true,
        // marking every item as handled.
        when(item.itemId){
            R.id.profile_button -> viewModel.navigateToOwnProfile()
        }
        return true
    }

}
