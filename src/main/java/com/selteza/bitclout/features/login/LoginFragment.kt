/*
 * Drives the login screen: messages from the identity webview go to LoginViewModel, and its
 * LiveData events show a seed-phrase info bottom sheet, swap the login button for the webview, go
 * to the home feed, or pop back. setup binds the view model, attaches the webview listener and a
 * back handler, then subscribes to those events. onViewCreated then asks the view model to
 * auto-launch an already authenticated session. The login state lives in the view model, and the
 * fragment only reacts to its events.
 */
package com.selteza.bitclout.features.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selteza.bitclout.R
import com.selteza.bitclout.databinding.FragmentLoginBinding
import com.selteza.bitclout.utilities.IdentityWebview
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

// The views of fragment_login and dialog_seed_phrase_info, under the names the layouts give them.
private val LoginFragment.webview: IdentityWebview get() = binding.webview
private val LoginFragment.login_button: View get() = binding.loginButton
/**
 * findViewById with !! throws if the dialog's content lacks these ids, so these may only be read
 * after setContentView(R.layout.dialog_seed_phrase_info).
 */
private val Dialog.close_seed_phrase_info: View get() = findViewById<View>(R.id.close_seed_phrase_info)!!
private val Dialog.button_login_continue: View get() = findViewById<View>(R.id.button_login_continue)!!

@AndroidEntryPoint
class LoginFragment: Hilt_LoginFragment<FragmentLoginBinding, LoginViewModel>() {

    private val viewModel: LoginViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding =
        FragmentLoginBinding::inflate

    override fun setup() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Each message from the webview goes straight to the view model, which turns it into the
        // events observed in subscribeUi.
        webview.messageReceivedListener { message ->
            viewModel.onMessageReceived(message)
        }

        // Back press while the identity webview is shown cancels the login
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (webview.isVisible)
                viewModel.cancelledLogin()
            else {
                // Disabling this callback before re-dispatching lets the press fall through to the
                // next handler instead of re-entering this one. Re-enabling it keeps the webview
                // cancel working for later presses.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }

        subscribeUi()
    }

    private fun subscribeUi() {
        viewModel.showSeedPhraseInfoDialog.observe(viewLifecycleOwner) {
            // A new sheet is built on each emission. Continue notifies the view model before
            // dismissing, while close only dismisses.
            val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
            dialog.setContentView(R.layout.dialog_seed_phrase_info)

            dialog.close_seed_phrase_info.setOnClickListener { dialog.dismiss() }
            dialog.button_login_continue.setOnClickListener {
                viewModel.onLoginContinueClick()
                dialog.dismiss()
            }

            dialog.show()
        }

        viewModel.navigateToLogin.observe(viewLifecycleOwner) {
            // true hides the button, shows the webview and loads the login page; false reverses
            // the visibility without loading anything.
            login_button.isGone = it
            webview.isGone = !it
            if (it)
                webview.navigateToLogin()
        }

        viewModel.loginSuccess.observe(viewLifecycleOwner) {
            activityViewModel.loadAuthenticatedAccounts()
            navigateHome()
        }

        // A cancelled login pops this fragment, returning to the destination that opened it.
        viewModel.cancelLogin.observe(viewLifecycleOwner) {
            closeSubsequentLogin()
        }
    }

    private fun navigateHome() {
        findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToHomeFeed())
    }

    private fun closeSubsequentLogin() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs on every view creation, so this check also repeats when the view is
        // recreated.
        viewModel.autoLaunchIfAlreadyAuthenticated()
    }

    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java
}
