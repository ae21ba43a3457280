/*
 * Row kinds of the wallet list, read through each WalletEntity's itemViewType.
 */
package com.selteza.bitclout.features.wallet.adapters

enum class WalletViewType {
    WALLET_DETAILS,
    CREATOR_COIN
}
