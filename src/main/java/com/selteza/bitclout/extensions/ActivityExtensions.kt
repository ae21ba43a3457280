/*
 * Activity helpers that hide or show the soft keyboard through the system InputMethodManager.
 */
package com.selteza.bitclout.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // currentFocus is null when nothing has focus, and then a null token is passed.
    inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
}

fun Activity.showKeyboardForView(view: View) {

    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The view takes focus before the toggle, so the keyboard opens for it.
    view.requestFocus()
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}
