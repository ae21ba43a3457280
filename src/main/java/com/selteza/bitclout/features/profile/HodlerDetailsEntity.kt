/*
 * Data for one holder row: the CoinHodler shown and the callback given its userName on click.
 */
package com.selteza.bitclout.features.profile

import com.selteza.bitclout.data.models.CoinHodler
import com.selteza.bitclout.features.profile.HodlerViewTypes.HODLER

data class HodlerDetailsEntity(
    val coinHodler: CoinHodler,
    val onClickHodler: (String) -> Unit
) : HodlerEntity(HODLER)
