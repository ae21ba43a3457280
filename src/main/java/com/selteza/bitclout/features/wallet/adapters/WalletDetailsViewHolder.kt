/*
 * Fills a wallet details row from a WalletDetailsEntity and routes public-key image taps to the
 * entity's copy callback.
 */
package com.selteza.bitclout.features.wallet.adapters

import androidx.recyclerview.widget.RecyclerView

import com.selteza.bitclout.databinding.ItemWalletDetailsBinding

class WalletDetailsViewHolder(private val itemBinding: ItemWalletDetailsBinding)
    :  RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(entity: WalletDetailsEntity) {
        itemBinding.entity = entity
        itemBinding.walletDetailsPublicKeyDetails.publicKeyField.setText(entity.publicKey)

        // The listener calls the callback of the entity bound at that moment, and each rebind
        // replaces the listener.
        itemBinding.walletDetailsPublicKeyDetails.publicKeyImage.setOnClickListener {
            entity.onClickCopyPublicKey()
        }
    }
}
