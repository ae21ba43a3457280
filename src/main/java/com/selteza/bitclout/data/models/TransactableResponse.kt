/*
 * Marks an API response that carries a transaction as a hex string, ready for signing.
 */
package com.selteza.bitclout.data.models

interface TransactableResponse {
    val TransactionHex: String
}
