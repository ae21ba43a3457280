/*
 * Shows a user profile screen by binding the fragment-scoped view model to the layout and turning
 * its LiveData events into navigation, Custom Tabs, dialogs or view changes. `setup` wires the
 * click listener and the bio line check, then `subscribeUi` registers every observer against the
 * view lifecycle. Each user emitted by `userLiveData` rebuilds the profile pager and its tab
 * mediator. The toolbar message button depends on whether the profile is the viewer's own, and a
 * change to that value invalidates the options menu so `onCreateOptionsMenu` runs again. A
 * three-dot popup copies the profile URL or public key through the activity view model.
 */
package com.selteza.bitclout.features.profile

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.ExperimentalPagingApi
import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.NavGraphHomeDirections
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.models.comms.ToolbarConfig
import com.selteza.bitclout.data.models.comms.ToolbarType
import com.selteza.bitclout.databinding.FragmentProfileBinding
import com.selteza.bitclout.utilities.extensions.getColorCompat
import com.selteza.bitclout.utilities.extensions.getDrawableCompat
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@ExperimentalPagingApi
class ProfileFragment : Hilt_ProfileFragment<FragmentProfileBinding, ProfileViewModel>() {

    /**
     * Scoped to this fragment by `viewModels()`, so it is a different object from the
     * `activityViewModel` the layout also receives.
     */
    private val viewModel: ProfileViewModel by viewModels()
    override fun getViewModelClass(): Class<ProfileViewModel> = ProfileViewModel::class.java
    override val usesBottomNav: Boolean = true

    override val useToolbarConfig: ToolbarConfig = ToolbarConfig(ToolbarType.EMPTY)
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding =
        FragmentProfileBinding::inflate
    /**
     * Null until the first user arrives; it is kept so the previous mediator can be detached
     * before a new one is attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun setup() {
        binding.viewModel = viewModel
        binding.activityViewModel = activityViewModel
        binding.lifecycleOwner = this
        binding.profileThreeDotIcon.setOnClickListener {
            showMoreOptions()
        }
        // Offer the expandable bio only when the description runs past two lines
        binding.profileDescription.doOnLayout {
            // `lineCount` only reflects the text once it is laid out, so the check waits for
            // layout; a three-line description posts true, a two-line one posts false.
            viewModel.shouldShowExpandableBio.postValue((it as TextView).lineCount > 2)
        }
        subscribeUi()
    }

    override fun displayProgress(shouldShow: Boolean) {
        if (shouldShow)
            binding.profileProgressLayout.showProgress()
        else
            binding.profileProgressLayout.hideProgress()
    }


    /**
     * Each observer is tied to `viewLifecycleOwner`, so it stops when the view is destroyed and is
     * registered again on the next `setup`.
     */
    private fun subscribeUi() {
        viewModel.userLiveData.observe(viewLifecycleOwner) {
            setupProfileTabs(it)
        }
        viewModel.openHodlerProfileEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(
                NavGraphHomeDirections.goToProfile(it),
            )
        }
        viewModel.createPostEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToCreatePostFragment()
            )
        }
        viewModel.navigateToPostEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToViewPostFragment(
                    postId = it.id,
                )

            )
        }
        viewModel.navigateToReplyToPostEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToCreatePostFragment(
                    postId = it
                )
            )
        }
        // Both the reserved and verified observers write to `profileStatus`, so whichever emits
        // true last decides the icon. A false value leaves the current icon untouched.
        viewModel.isReservedLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.profileStatus.setImageDrawable(context?.getDrawableCompat(R.drawable.reserved_clock))
                context?.getColorCompat(R.color.flick_icon_primary)?.let { color ->
                    binding.profileStatus.setColorFilter(
                        color
                    )
                }
            }
        }
        viewModel.isVerifiedLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.profileStatus.setImageDrawable(context?.getDrawableCompat(R.drawable.verified_tick))
                // The tint set for the reserved clock is cleared so the tick is drawn in its own
                // colours.
                binding.profileStatus.clearColorFilter()
            }
        }
        // The pair carries the user name first and the public key second.
        viewModel.navigateToDmChat.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToDmChatFragment(
                    userName = it.first, publicKey = it.second
                )
            )
        }
        // The pair's first value goes into the path and its second into the query. The page opens
        // only while the fragment still has a context.
        viewModel.navigateToBuyScreenEvent.observe(viewLifecycleOwner) {
            val url =
                "https://app-web.example/u/${it.first}/buy?publickey=${it.second}"
            context?.let {
                CustomTabsIntent.Builder().build().launchUrl(
                    it,
                    Uri.parse(url)
                )
            }
        }
        // The emitted value is formatted into the dialog body string.
        viewModel.showFrDialog.observe(viewLifecycleOwner) {
            MaterialDialog.Builder(requireContext())
                .title(R.string.founder_reward_dialog_title)
                .content(getString(R.string.founder_reward_dialog_body, it))
                .positiveText(R.string.ok)
                .show()
        }
        viewModel.navigateToProsperClout.observe(viewLifecycleOwner) {
            val url =
                Uri.parse("https://www.prosperclout.com/u/$it")
            context?.let {
                CustomTabsIntent.Builder().build().launchUrl(
                    it,
                    url
                )
            }
        }
        viewModel.seeMoreLessClicked.observe(viewLifecycleOwner) {
            // Toggles between states by comparing against the collapsed limit. For example, with a
            // limit of 3 and `maxLines` at 3, the bio expands without limit and shows "see less";
            // any other `maxLines` value collapses it back to 3.
            if (binding.profileDescription.maxLines == viewModel.profileBioLinesForSeeMore) {
                binding.profileDescription.maxLines = Integer.MAX_VALUE
                binding.descriptionSeeMoreLess.text = context?.getString(R.string.see_less)
            } else {
                binding.profileDescription.maxLines = viewModel.profileBioLinesForSeeMore
                binding.descriptionSeeMoreLess.text = context?.getString(R.string.see_more)
            }
        }
        viewModel.isOwnUserProfileLiveData.observe(viewLifecycleOwner) {
            // Rebuilding the menu makes `onCreateOptionsMenu` re-read the own-profile flag.
            activity?.invalidateOptionsMenu()
        }
    }

    private fun setupProfileTabs(user: User) {
        // Detaching first stops the old mediator from syncing tabs with the pager before the
        // adapter is replaced for the new user.
        tabLayoutMediator?.detach()
        binding.profileViewPager.adapter = ProfilePagerAdapter(this, user)
        tabLayoutMediator = TabLayoutMediator(binding.profileTabLayout, binding.profileViewPager) { tab, position ->
            tab.text = getTabTitle(position)
        }.also { it.attach() }
    }

    /**
     * Only the two known indices get a title; any other position yields a null tab text.
     */
    private fun getTabTitle(position: Int): String? {
        return when (position) {
            PROFILE_POSTS_INDEX -> getString(R.string.posts)
            PROFILE_COINS_INDEX -> getString(R.string.creator_coin)
            else -> null
        }

    }

    private fun showMoreOptions(){
        // The theme wrapper applies the custom popup style to the menu.
        val wrapper: Context = ContextThemeWrapper(context, R.style.CustomPopupMenuStyle)
         PopupMenu(wrapper, binding.profileThreeDotIcon).apply {
            inflate(R.menu.menu_profile_more_options)
            // Forcing icons to show needs API 29 or higher; older devices show the menu without
            // icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setForceShowIcon(true)
            }
            setOnMenuItemClickListener {
                when(it.itemId){
                    R.id.copyProfileUrl -> {
                        // Nothing is copied until a user has been loaded.
                        viewModel.userLiveData.value?.userName?.let {
                            activityViewModel.copyToClipboard("https://bitclout.com/u/$it", R.string.profile_url_copied)
                        }
                    }
                    R.id.copyPublicKey -> {
                        viewModel.userLiveData.value?.publicKey?.let {
                            activityViewModel.copyToClipboard(it, R.string.public_key_copied)
                        }
                    }
                }

                // The listener reports every item as handled, including items that matched no
                // branch.
                true
            }
            show()
        }
    }



    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile_toolbar, menu)
        topMenu = menu
        // The button shows only when the flag is exactly false, so a null flag (user not yet
        // known) hides it.
        menu.findItem(R.id.message_button)?.let {
            it.isVisible = viewModel.isOwnUserProfileLiveData.value == false
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.message_button) {
            viewModel.onMessagesClicked()
        }
        // Every item is reported as handled, even when it is not the message button and no action
        // runs.
        return true
    }

}
