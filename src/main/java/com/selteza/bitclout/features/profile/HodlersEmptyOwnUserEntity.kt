/*
 * Own-user empty row: info and CTA string resource ids, plus the CTA click callback.
 */
package com.selteza.bitclout.features.profile

import com.selteza.bitclout.features.profile.HodlerViewTypes.EMPTY_OWN_USER

data class HodlersEmptyOwnUserEntity(
    val infoTextRes: Int,
    val ctaTextRes: Int,
    val onClickCTA: () -> Unit
) : HodlerEntity(EMPTY_OWN_USER)
