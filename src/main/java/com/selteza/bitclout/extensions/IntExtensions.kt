/*
 * Converts dp to pixels with the system density and rounds the result: 10 at density 2.75 gives
 * 28.
 */
package com.selteza.bitclout.extensions

import android.content.res.Resources
import kotlin.math.roundToInt

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
