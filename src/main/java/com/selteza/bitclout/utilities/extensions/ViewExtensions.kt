package com.selteza.bitclout.utilities.extensions

import android.content.Context
import android.widget.Toast

/**
 * Extension function on Context class for outputting a toast that a feature has not been implemented yet.
 */
fun Context.notImplementedToast() {
	// Any Context works here, including the application context.
	val toast = Toast.makeText(this, "Not implemented", Toast.LENGTH_SHORT)
	toast.show()
}
