/*
 * Shows a bottom-sheet dialog whose layout is bound to DiamondsDialogViewModel, and turns that
 * view model's LiveData events into UI: closing the dialog, a send confirmation, error dialogs,
 * activity-level snackbars and a progress overlay. Confirming the send dialog calls back into the
 * same view model with the chosen diamond level, so the view model both requests the confirmation
 * and acts on the answer. Every observer is bound to the view lifecycle, so observers are
 * registered on each onCreateView and removed when the view is destroyed.
 */
package com.selteza.bitclout.features.diamonds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.ExperimentalPagingApi

import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.R
import com.selteza.bitclout.databinding.DialogFragmentDiamondsBinding
import com.selteza.bitclout.features.BitCloutActivityViewModel

import dagger.hilt.android.AndroidEntryPoint

@ExperimentalPagingApi
@AndroidEntryPoint
class DiamondsDialogFragment : Hilt_DiamondsDialogFragment() {

  /**
   * Fragment-scoped, so its state lasts only as long as this dialog fragment.
   */
  val viewModel: DiamondsDialogViewModel by viewModels()
  /**
   * Activity-scoped, so it is the same instance other fragments of the host activity get.
   */
  val activityViewModel: BitCloutActivityViewModel by activityViewModels()

  override fun getTheme() = R.style.BottomSheetDialog

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = DialogFragmentDiamondsBinding.inflate(inflater, container, false)
    // Without a lifecycle owner, LiveData expressions in the layout would not update; the view
    // lifecycle stops updates after onDestroyView.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel

    subscribeUi(binding)

    return binding.root
  }

  private fun subscribeUi(binding: DialogFragmentDiamondsBinding) {
    // Any emission closes the dialog; its value is ignored.
    viewModel.dismissDialog.observe(viewLifecycleOwner, Observer { dismiss() })
    viewModel.showSendDiamondsConfirmationDialog.observe(viewLifecycleOwner, Observer { confirmationDialogData ->
      requireContext().let {
        // The title fills in the dollar amount and receiver, and the content fills in the sender;
        // only the positive button triggers the bestow call, and cancel just closes the dialog.
        MaterialDialog.Builder(it)
            .title(
                it.getString(
                    R.string.send_diamonds_confirmation_dialog_title,
                    confirmationDialogData.diamondDollarString,
                    confirmationDialogData.receiverUsername
                )
            )
            .titleColorRes(R.color.flick_text_one)
            .content(it.getString(R.string.send_diamonds_confirmation_dialog_content, confirmationDialogData.senderUsername))
            .negativeText(android.R.string.cancel)
            .negativeColorRes(R.color.flick_text_one)
            .positiveText(R.string.confirm)
            .onPositive { _, _ ->
              viewModel.bestowDiamondLevel(confirmationDialogData.diamondLevel)
            }
            .show()
      }
    })
    // Informational only: the single OK button has no callback.
    viewModel.showCannotDowngradeDiamondDialog.observe(
        viewLifecycleOwner,
        Observer {
          MaterialDialog.Builder(requireContext())
              .content(R.string.cannot_downgrade_diamond_dialog_content)
              .positiveText(R.string.ok)
              .show()
        }
    )
    viewModel.showNotEnoughFundsErrorDialog.observe(
        viewLifecycleOwner,
        Observer {
          MaterialDialog.Builder(requireContext())
              .title(R.string.not_enough_funds_dialog_title)
              .content(R.string.not_enough_funds_dialog_content)
              .positiveText(R.string.ok)
              .show()
        }
    )
    // The text resource is passed to the activity view model, which shows the snackbar.
    viewModel.showSnackbarWithTextRes.observe(viewLifecycleOwner, Observer {
      activityViewModel.showSnackbar(it)
    })
    // True shows the progress overlay and false hides it.
    viewModel.observeProgress().observe(viewLifecycleOwner) { progress ->
      if (progress) {
        binding.diamondsDialogProgressLayout.showProgress()
      } else {
        binding.diamondsDialogProgressLayout.hideProgress()
      }
    }
  }
}
