/*
 * Holds exchange-rate figures: satoshis per BitClout, nanos sold and USD cents per bitcoin.
 */
package com.selteza.bitclout.data.responses

data class BitcloutGetExchangeRateResponse(
    val SatoshisPerBitCloutExchangeRate: Long,
    val NanosSold: Long,
    val USDCentsPerBitcoinExchangeRate: Long
)
