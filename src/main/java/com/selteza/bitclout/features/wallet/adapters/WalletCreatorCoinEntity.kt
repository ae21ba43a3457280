/*
 * Holds one creator coin row's display values and its avatar click callback, tagged with the
 * CREATOR_COIN row type.
 */
package com.selteza.bitclout.features.wallet.adapters

data class WalletCreatorCoinEntity(
    val creatorAvatarUrl: String,
    val creatorName: String,
    val creatorCoinValueEach: Float,
    val creatorCoinHoldingCount: Float,
    val creatorCoinHoldingValue: Float,
    val onClickAvatar: () -> Unit
) : WalletEntity(WalletViewType.CREATOR_COIN)
