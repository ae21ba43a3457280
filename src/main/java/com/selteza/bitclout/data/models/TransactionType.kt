/*
 * Classifies a transaction as a basic transfer or, otherwise, as unknown.
 */
package com.selteza.bitclout.data.models

enum class TransactionType {
    BASIC_TRANSFER, UNKNOWN
}
