package com.selteza.bitclout.data.dto

/**
 * Every amount is in nanos as a Long; UtxoOpsDump stays raw text.
 */
data class BasicTransferMetadataDTO(
    val TotalInputNanos: Long,
    val TotalOutputNanos: Long,
    val FeeNanos: Long,
    val UtxoOpsDump: String // DB ops that were performed during this transaction
)
