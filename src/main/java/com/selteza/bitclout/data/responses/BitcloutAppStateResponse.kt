/*
 * Response holding a map from diamond level to a Long value.
 */
package com.selteza.bitclout.data.responses

data class BitcloutAppStateResponse(
    val DiamondLevelMap: Map<Int, Long>
)
