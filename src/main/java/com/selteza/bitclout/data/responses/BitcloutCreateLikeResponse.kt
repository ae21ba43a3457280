/*
 * Response to creating a like. It holds the input, change and fee totals in nanos, and the
 * transaction both as a DTO and as hex for TransactableResponse.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutTransactionDTOs
import com.selteza.bitclout.data.models.TransactableResponse

data class BitcloutCreateLikeResponse (
    val TotalInputNanos: Long,
    val ChangeAmountNanos: Long,
    val FeeNanos: Long,
    val Transaction: BitcloutTransactionDTOs.TransactionDTO,
    override val TransactionHex: String
) : TransactableResponse
