/*
 * Base for screens that inflate a view binding, get a fragment-scoped view model of a
 * subclass-given class, and forward that model's progress, dialog, avatar and snackbar outputs to
 * the activity-wide view model. onCreateView builds the binding and the model, and onViewCreated
 * subscribes to the model before it calls setup, so setup can use both. onResume pushes this
 * screen's toolbar, bottom navigation and drawer choices to the activity, and onDestroyView drops
 * the binding.
 */
package com.selteza.bitclout.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.comms.ToolbarConfig
import com.selteza.bitclout.data.models.comms.ToolbarType
import com.selteza.bitclout.extensions.hideKeyboard
import com.selteza.bitclout.extensions.showKeyboardForView
import com.selteza.bitclout.features.BitCloutActivityViewModel
import com.selteza.bitclout.ui.ProfileRequiredDialog
import com.selteza.bitclout.utilities.AvatarHelper

abstract class BaseFragment<VB: ViewBinding, ViewModel: BaseViewModel>: Fragment() {

    /**
     * Null until something assigns it; while it is null or has no visible items, the avatar
     * observer does nothing.
     */
    protected var topMenu: Menu? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since the backing field is null
     * outside that window.
     */
    val binding get() = _binding!!
    private var _binding: VB? = null
    private lateinit var baseViewModel: ViewModel
    open val usesBottomNav: Boolean = false
    open val usesNavDrawer: Boolean = false
    /**
     * A null config leaves the activity's toolbar unchanged in onResume; the default requests type
     * NONE.
     */
    open val useToolbarConfig: ToolbarConfig? = ToolbarConfig(ToolbarType.NONE)
    val activityViewModel: BitCloutActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        baseViewModel = ViewModelProvider(this).get(getViewModelClass())
        return requireNotNull(_binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed and added again if it is recreated.
        baseViewModel.observeProgress().observe(viewLifecycleOwner, { shouldShow ->
            displayProgress(shouldShow)
        })
        baseViewModel.showProfileRequiredDialog.observe(viewLifecycleOwner) {
            ProfileRequiredDialog(requireContext()).show()
        }
        baseViewModel.ownAvatarUrl.observe(viewLifecycleOwner) { avatarUrl ->
            if(topMenu?.hasVisibleItems() == true){
                topMenu?.findItem(R.id.profile_button)?.let { profileItem ->
                    AvatarHelper.setIndividualAvatarInMenuItem(profileItem, requireContext(), avatarUrl, 12)
                }
            }
        }
        baseViewModel.snackbarTextResEvent.observe(viewLifecycleOwner) { stringRes ->
            activityViewModel.showSnackbar(stringRes)
        }
        baseViewModel.snackbarTextEvent.observe(viewLifecycleOwner) { stringResArgs ->
            activityViewModel.showSnackbar(getString(stringResArgs.first, *stringResArgs.second))
        }

        setup()
    }

    protected open fun displayProgress(shouldShow: Boolean) {
        activityViewModel.displayProgressSpinner(shouldShow)
    }

    abstract val bindingInflater: ((
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> VB)

    protected abstract fun getViewModelClass(): Class<ViewModel>

    abstract fun setup()

    override fun onStart() {
        super.onStart()
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the activity's toolbar and navigation match whichever fragment
        // is in front.
        useToolbarConfig?.let { activityViewModel.updateToolbarConfig(it) }
        activityViewModel.enableBottomNav(usesBottomNav)
        activityViewModel.enableNavDrawer(usesNavDrawer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun launchOnLifecycleScope(execute: suspend () -> Unit) {
        // The block runs once the view lifecycle is at least CREATED, is suspended below that, and
        // is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            execute()
        }
    }

    fun showKeyboard(view: View) {
        activity?.let { activity ->
            activity.showKeyboardForView(view)
        }
    }

    fun hideKeyboard() {
        activity?.let { activity ->
            activity.hideKeyboard()
        }
    }
}
