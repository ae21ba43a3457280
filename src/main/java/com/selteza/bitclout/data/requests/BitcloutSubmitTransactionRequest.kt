/*
 * Request body that carries a single transaction as a hex string.
 */
package com.selteza.bitclout.data.requests

data class BitcloutSubmitTransactionRequest (
    val TransactionHex: String
)
