/*
 * Tells the paging adapter whether two HodlerEntity values are the same row and whether that row
 * must be rebound.
 */
package com.selteza.bitclout.features.profile

import androidx.recyclerview.widget.DiffUtil

class HodlerDiffCallback : DiffUtil.ItemCallback<HodlerEntity>() {

    override fun areItemsTheSame(oldItem: HodlerEntity, newItem: HodlerEntity): Boolean {
        return when {
            // Rows of different kinds are never the same row. Holder rows match by publicKey, and
            // any other pair of the same kind, such as two headers, counts as one row.
            oldItem.viewType != newItem.viewType -> {
                false
            }
            oldItem is HodlerDetailsEntity && newItem is HodlerDetailsEntity -> {
                oldItem.coinHodler.publicKey == newItem.coinHodler.publicKey
            }
            else -> {
                true
            }
        }
    }

    override fun areContentsTheSame(oldItem: HodlerEntity, newItem: HodlerEntity): Boolean {
        return when {
            // Only holder rows compare their contents. Every other pair reports equal contents, so
            // the diff doesn't rebind those rows with new values.
            oldItem is HodlerDetailsEntity && newItem is HodlerDetailsEntity -> {
                areHodlersVisuallyTheSame(oldItem, newItem)
            }
            else -> {
                true
            }
        }

    }

    /**
     * Compares only avatarUrl, coinsHeld and marketValue. A change in any other CoinHodler field,
     * or in the click lambda, doesn't trigger a rebind.
     */
    fun areHodlersVisuallyTheSame(
        oldItem: HodlerDetailsEntity, newItem: HodlerDetailsEntity
    ) = oldItem.coinHodler.avatarUrl == newItem.coinHodler.avatarUrl
            && oldItem.coinHodler.coinsHeld == newItem.coinHodler.coinsHeld
            && oldItem.coinHodler.marketValue == newItem.coinHodler.marketValue
}
