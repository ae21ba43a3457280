package com.selteza.bitclout.features.search

import androidx.recyclerview.widget.DiffUtil
import com.selteza.bitclout.data.models.User

/**
 * Users are the same row when their public keys match; data class equality decides whether the
 * row is rebound.
 */
class SearchResultsDiffCallback : DiffUtil.ItemCallback<User>() {
    override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
        return oldItem.publicKey == newItem.publicKey
    }

    override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
        return oldItem == newItem
    }
}
