/*
 * Shows one creator coin row by setting the entity as the layout's data-binding variable, so each
 * bind simply swaps the entity.
 */
package com.selteza.bitclout.features.wallet.adapters

import androidx.recyclerview.widget.RecyclerView

import com.selteza.bitclout.databinding.ItemWalletCreatorCoinBinding

class WalletCreatorCoinViewHolder(
    private val itemBinding: ItemWalletCreatorCoinBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(entity: WalletCreatorCoinEntity) {
        itemBinding.creatorDetailsEntity = entity
    }
}
