/*
 * Holds a post's diamond count and bestowed level, keyed by post id and query.
 */
package com.selteza.bitclout.data.models

data class PostDiamonds(
    val id: String,

    val queryIdentifier: String,

    val diamondNumber: Int,
    val diamondLevelBestowed: Int
)
