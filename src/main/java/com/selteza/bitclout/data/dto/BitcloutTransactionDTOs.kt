/*
 * Groups one transaction's data classes in a single outer class: TransactionDTO combines input and
 * output lists, one metadata record and one signature.
 */
package com.selteza.bitclout.data.dto

class BitcloutTransactionDTOs {
    data class TransactionDTO(
        val TxInputs: List<TxInput>,
        val TxOutputs: List<TxOutput>,
        val TxnMeta: TxnMeta,
        val PublicKey: String,
        val ExtraData: Any? = null,
        val Signature: Signature,
        val TxnTypeJSON: Long
    )

    data class TxInput(
        val TxID: List<Long>,
        val Index: Long
    )

    data class TxOutput(
        val PublicKey: String,
        val AmountNanos: Long
    )

    /**
     * Every field is nullable, so metadata that lacks a like, text or timestamp still builds, with
     * null in those fields.
     */
    data class TxnMeta(
        val LikedPostHash: List<Long>?,
        val IsUnlike: Boolean?,
        val EncryptedText: String?,
        val TimestampNanos: Long?
    )

    data class Signature(
        val R: Double,
        val S: Double
    )
}
