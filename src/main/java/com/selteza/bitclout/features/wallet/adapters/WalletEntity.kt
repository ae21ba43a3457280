/*
 * Base type of the wallet list rows, each tagged with its WalletViewType.
 */
package com.selteza.bitclout.features.wallet.adapters

sealed class WalletEntity(val itemViewType: WalletViewType)
