package com.selteza.bitclout.features.dms.chat

import androidx.recyclerview.widget.RecyclerView
import com.selteza.bitclout.data.models.BitcloutMessage
import com.selteza.bitclout.databinding.ListItemDmMessageBinding

class DMViewHolder(private val binding: ListItemDmMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The layout renders the message; binding at once keeps a recycled row from showing the
     * previous message.
     */
    fun bind(message: BitcloutMessage) {
        binding.message = message
        binding.executePendingBindings()
    }
}
