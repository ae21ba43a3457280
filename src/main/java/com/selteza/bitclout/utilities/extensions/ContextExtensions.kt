package com.selteza.bitclout.utilities.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Extension function on Context class for easy access to drawables */
fun Context.getDrawableCompat(@DrawableRes drawableResId: Int): Drawable? {
	// The result is nullable, so callers must handle a missing drawable.
	return ContextCompat.getDrawable(this, drawableResId)
}

/** Extension function on Context class for easy access to colors (with resolved resource colors) */
fun Context.getColorCompat(@ColorRes color: Int): Int {
	// Returns a resolved color value, not a resource id.
	return ContextCompat.getColor(this, color)
}
