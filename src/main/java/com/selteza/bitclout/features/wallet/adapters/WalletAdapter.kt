/*
 * Shows the wallet rows in a RecyclerView with two row kinds: a summary row and a creator coin
 * row. Each entity's WalletViewType ordinal serves as the view type. onCreateViewHolder maps that
 * ordinal back to the enum to inflate the matching binding, and onBindViewHolder then casts the
 * holder according to the entity's class.
 */
package com.selteza.bitclout.features.wallet.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selteza.bitclout.databinding.ItemWalletCreatorCoinBinding
import com.selteza.bitclout.databinding.ItemWalletDetailsBinding

class WalletAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<WalletEntity> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (WalletViewType.values()[viewType]) {
            WalletViewType.WALLET_DETAILS -> WalletDetailsViewHolder(
                ItemWalletDetailsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            WalletViewType.CREATOR_COIN -> WalletCreatorCoinViewHolder(
                ItemWalletCreatorCoinBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    override fun getItemCount(): Int = items.size

    /**
     * The casts assume that each entity's itemViewType matches its class, so that the holder
     * created for this position is of the cast type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is WalletDetailsEntity -> {
                (holder as WalletDetailsViewHolder).bind(item)
            }
            is WalletCreatorCoinEntity -> (holder as WalletCreatorCoinViewHolder).bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int = items[position].itemViewType.ordinal

    /**
     * Replaces the list whole and redraws every row, with no per-item change events.
     */
    fun updateData(items: List<WalletEntity>) {
        this.items = items
        notifyDataSetChanged()
    }
}
