/*
 * Header row data: the userName shown and the info-click callback.
 */
package com.selteza.bitclout.features.profile

import com.selteza.bitclout.features.profile.HodlerViewTypes.HEADER

data class HodlerHeaderEntity(
    val userName: String,
    val onClickInfo: () -> Unit
) : HodlerEntity(HEADER)
