/*
 * Shows a one-button dialog asking the user to complete their profile. Each show() call builds and
 * shows a new dialog.
 */
package com.selteza.bitclout.ui

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import com.selteza.bitclout.R

class ProfileRequiredDialog(
        private val context: Context
) {
    fun show() {
        MaterialDialog.Builder(context)
                .content(context.getString(R.string.please_complete_your_profile_message))
                .positiveText(R.string.ok)
                .show()
    }
}
