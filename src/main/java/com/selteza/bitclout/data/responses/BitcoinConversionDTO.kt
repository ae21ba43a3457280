/*
 * Holds one sell value as a Double, nested inside BitcoinConversionResponse.
 */
package com.selteza.bitclout.data.responses

data class BitcoinConversionDTO(
	val sell: Double
)
