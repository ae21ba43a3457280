/*
 * Pairs the submitted transaction's hash, as hex, with its transaction DTO.
 */
package com.selteza.bitclout.data.responses

import com.selteza.bitclout.data.dto.BitcloutTransactionDTOs

data class BitcloutSubmitTransactionResponse(
	val TxnHashHex: String,
	val Transaction: BitcloutTransactionDTOs.TransactionDTO)
