/*
 * Holds the wallet summary figures, the public key and two click callbacks for the wallet list's
 * details row.
 */
package com.selteza.bitclout.features.wallet.adapters

data class WalletDetailsEntity(
        val bitCloutHoldingCount: Float,
        val totalBitCloutDollarValue: Float,
        val publicKey: String,
        val totalCreatorCoinsValue: Float,
        val onClickUSDValueInfo: () -> Unit,
        val onClickCopyPublicKey: () -> Unit
) : WalletEntity(WalletViewType.WALLET_DETAILS)
