/*
 * Holds the result of creating a post: the post hash, its timestamp, nanos totals and fees, and
 * the transaction both as a DTO and as hex.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutTransactionDTOs
import com.selteza.bitclout.data.models.TransactableResponse

/**
 * TransactionHex overrides a TransactableResponse member, so this response can be handled through
 * that interface.
 */
data class BitcloutCreatePostResponse(
    val TstampNanos: Double,
    val PostHashHex: String,
    val TotalInputNanos: Long,
    val ChangeAmountNanos: Long,
    val FeeNanos: Long,
    val Transaction: BitcloutTransactionDTOs.TransactionDTO,
    override val TransactionHex: String
) : TransactableResponse
