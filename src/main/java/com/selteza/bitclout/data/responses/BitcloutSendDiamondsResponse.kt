/*
 * Carries the input, change and fee amounts in nanos, the built transaction, and the hex string
 * that TransactableResponse requires.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutTransactionDTOs
import com.selteza.bitclout.data.models.TransactableResponse

data class BitcloutSendDiamondsResponse(
	val TotalInputNanos: Long,
	val ChangeAmountNanos: Long,
	val FeeNanos: Long,
	val Transaction: BitcloutTransactionDTOs.TransactionDTO,
	override val TransactionHex: String
) : TransactableResponse
