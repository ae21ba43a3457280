package com.selteza.bitclout.features.dms

import androidx.recyclerview.widget.DiffUtil
import com.selteza.bitclout.data.models.Conversation

/**
 * Conversations are the same row when their ids match; data class equality decides whether the
 * row is rebound.
 */
class DmDiffCallback : DiffUtil.ItemCallback<Conversation>() {
    override fun areItemsTheSame(oldItem: Conversation, newItem: Conversation): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Conversation, newItem: Conversation): Boolean {
        return oldItem == newItem
    }
}
