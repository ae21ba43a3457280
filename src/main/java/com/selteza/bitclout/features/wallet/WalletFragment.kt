/*
 * Shows the wallet screen: a list of wallet entries fed from WalletViewModel, a pull-to-refresh
 * control and a BitClout price field. setup attaches the recycler and the swipe listener, then
 * subscribeUi adds observers. These observers push LiveData into the views, open a dialog, copy a
 * key or navigate through WalletFragmentDirections. The toolbar menu sends its profile button back
 * into the view model.
 */
package com.selteza.bitclout.features.wallet

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.R
import com.selteza.bitclout.adapters.bindDollarString
import com.selteza.bitclout.data.models.comms.ToolbarConfig
import com.selteza.bitclout.data.models.comms.ToolbarType
import com.selteza.bitclout.databinding.FragmentWalletBinding
import com.selteza.bitclout.features.wallet.adapters.WalletAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WalletFragment :
    Hilt_WalletFragment<FragmentWalletBinding, WalletViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletBinding =
        FragmentWalletBinding::inflate
    private val viewModel: WalletViewModel by viewModels()
    override fun getViewModelClass(): Class<WalletViewModel> {
        return WalletViewModel::class.java
    }

    override val usesBottomNav: Boolean = true
    override val usesNavDrawer: Boolean = true

    /**
     * Lazy, so the adapter is built on first use in setup, and the same instance is attached again
     * each time setup runs for a new view.
     */
    private val adapter: WalletAdapter by lazy { WalletAdapter() }
    override val useToolbarConfig: ToolbarConfig =
        ToolbarConfig(type = ToolbarType.ICON)

    /**
     * A swipe only asks the view model to reload. The spinner is turned off by the walletLoading
     * observer, not here.
     */
    override fun setup() {
        binding.walletRecycler.adapter = adapter
        binding.walletRecycler.layoutManager = LinearLayoutManager(requireContext())

        binding.walletSwipe.setOnRefreshListener {
            viewModel.refreshWalletData()
        }

        subscribeUi()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and never writes to a stale binding. LiveData also hands its latest value to each newly
     * attached observer.
     */
    private fun subscribeUi(){
        viewModel.walletEntities.observe(viewLifecycleOwner, {
            adapter.updateData(it)
        })
        viewModel.walletLoading.observe(viewLifecycleOwner, {
            binding.walletSwipe.isRefreshing = it
        })

        viewModel.usdValueInfoClicked.observe(viewLifecycleOwner, {
            displayUsdValueDialog()
        })

        viewModel.copyPublicKeyClicked.observe(viewLifecycleOwner, {
            activityViewModel.copyToClipboard(it, R.string.public_key_copied)
        })

        // Avatar clicks and navigateToUserProfile both pass a user name into the same profile
        // action.
        viewModel.creatorAvatarClicked.observe(viewLifecycleOwner, {
            findNavController().navigate(WalletFragmentDirections.actionHomeWalletToProfileFragment(it))
        })

        viewModel.bitcloutPriceUsd.observe(viewLifecycleOwner, {
            binding.walletBitCloutPriceField.bindDollarString(it, null)
        })

        viewModel.navigateToSearchScreen.observe(viewLifecycleOwner, {
            findNavController().navigate(WalletFragmentDirections.actionHomeWalletToSearchFragment())
        })

        viewModel.navigateToUserProfile.observe(viewLifecycleOwner, {
            findNavController().navigate(WalletFragmentDirections.actionHomeWalletToProfileFragment(it))
        })

        // Loads the own avatar into ownAvatarUrl, which the base shows on the toolbar profile icon
        viewModel.getOwnUserAvatar()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_toolbar, menu)

        topMenu = menu
    }

    /**
     * Returns true for every item, so ids other than profile_button are reported as handled while
     * doing nothing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.profile_button -> viewModel.navigateToOwnProfile()
        }

        return true
    }

    /**
     * Drives the progress overlay of walletProgressLayout, which is separate from the swipe
     * spinner set by walletLoading.
     */
    override fun displayProgress(shouldShow: Boolean) {
        if (shouldShow) {
            binding.walletProgressLayout.showProgress()
        } else
            binding.walletProgressLayout.hideProgress()
    }

    /**
     * A fixed informational dialog with one OK button; it ignores the value carried by the click
     * event.
     */
    private fun displayUsdValueDialog() {
        MaterialDialog.Builder(requireContext())
            .title(R.string.usd_value)
            .content(R.string.usd_value_dialog_text)
            .positiveText(R.string.ok)
            .show()

    }


}
