/*
 * Pairs a drawable with a string resource for an empty dms screen.
 */
package com.selteza.bitclout.features.dms

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DmsEmptyState(@DrawableRes val drawableRes: Int, @StringRes val textRes: Int) {
}
