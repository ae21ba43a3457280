/*
 * Holds one trend entry: its key, score, and document and background counts.
 */
package com.selteza.bitclout.data.responses

data class CloutaVistaTrendDto(
	val key: String,
	val docCount: Int,
	val score: Double,
	val bgCount: Int
)
