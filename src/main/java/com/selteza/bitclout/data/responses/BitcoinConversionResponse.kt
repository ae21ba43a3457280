/*
 * Groups the USD conversion entry, a BitcoinConversionDTO with its sell value.
 */
package com.selteza.bitclout.data.responses

data class BitcoinConversionResponse(
	val USD: BitcoinConversionDTO
)
