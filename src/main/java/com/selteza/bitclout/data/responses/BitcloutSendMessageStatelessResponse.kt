package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutTransactionDTOs
import com.selteza.bitclout.data.models.TransactableResponse

/**
 * Implements TransactableResponse through TransactionHex; its amounts are Long and timestamp
 * Double.
 */
data class BitcloutSendMessageStatelessResponse(
	val TstampNanos: Double,
	val TotalInputNanos: Long,
	val ChangeAmountNanos: Long,
	val FeeNanos: Long,
	val Transaction: BitcloutTransactionDTOs.TransactionDTO,
	override val TransactionHex: String
) : TransactableResponse
