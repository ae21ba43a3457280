package com.selteza.bitclout.utilities.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Check if a Calendar object represents a date from this year or not
 */
fun Calendar.isThisYear(): Boolean = get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)

/**
 * Converts a Calendar object to a human-readable string, with the option to use 12/24-hour formats.
 * <p>
 * Format 1: "HH:mm, dd MMM" (use24HourFormat = true)
 * Format 2: "HH:mm, dd MMM 'yy" (use24HourFormat = true, not this year)
 * Format 3: "h:mma, dd MMM" (use24HourFormat = false)
 * Format 4: "h:mma, dd MMM 'yy" (use24HourFormat = false, not this year)
 *
 * @param use24HourFormat - boolean to determine if the date string should represent the time in 12 or 24 hour formats
 */
fun Calendar.toDateString(use24HourFormat: Boolean = true): String {
	// 'HH' pads the hour to two digits on a 24-hour clock, while 'h' is unpadded and 'a' appends
	// the locale's AM/PM marker.
	val hourFormat = if (use24HourFormat) "HH:mm" else "h:mma"
	// The year is checked against the current clock at call time, and the doubled quote below
	// prints one literal apostrophe before the year.
	val formatter = if (isThisYear())
		SimpleDateFormat("$hourFormat, dd MMM", Locale.getDefault())
	else
		SimpleDateFormat("$hourFormat, dd MMM ''yy", Locale.getDefault())

	return formatter.format(time)
}
