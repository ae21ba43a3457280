package com.selteza.bitclout.utilities.extensions

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

/**
 * Converts a float value to a string in the USD currency format.
 *
 * @param contracted - Boolean to determine if the returned currency string keeps one fraction digit instead of two.
 */
fun Float.toDollarString(contracted: Boolean = false): String {
	val format = NumberFormat.getCurrencyInstance() as DecimalFormat
	val symbols: DecimalFormatSymbols = format.decimalFormatSymbols
	symbols.currencySymbol = "\$"

	// FLOOR never rounds up, so 12.999 shows as $12.99 rather than $13.00.
	format.roundingMode = RoundingMode.FLOOR

	// The getter returns a copy, so edited symbols apply only once set back.
	format.decimalFormatSymbols = symbols
	format.maximumFractionDigits = if (contracted) 1 else 2
	// From the float's shortest decimal form, as FLOOR would cut 0.29f (0.28999... as a double) to $0.28.
	return format.format(this.toBigDecimal())
}

/**
 * Converts a float value to a string in the USD currency format, without fraction digits.
 */
fun Float.toWholeDollarString(): String {
	val format = NumberFormat.getCurrencyInstance() as DecimalFormat
	val symbols: DecimalFormatSymbols = format.decimalFormatSymbols
	symbols.currencySymbol = "\$"

	format.decimalFormatSymbols = symbols
	format.maximumFractionDigits = 0
	return format.format(this)
}

/**
 * Returns an abbreviated float dollar value string (in millions, thousands, or as a plain dollar string)
 */
fun Float.toContractedDollarString(): String {
	return when {
		// Thresholds are exclusive, so exactly 1000000 takes the k branch, while 1500000 gives
		// $1.5M.
		this > 1000000 -> {
			(this / 1000000).toDollarString(true) + "M"
		}
		this > 1000 -> {
			(this / 1000).toDollarString(true) + "k"
		}
		else -> {
			this.toDollarString()
		}
	}
}
