/*
 * Shows chat messages in a RecyclerView: each row inflates a ListItemDmMessageBinding, wraps it in
 * a DMViewHolder and binds the message at its position, while DMMessageDiffCallback decides which
 * rows change when a new list is submitted.
 */
package com.selteza.bitclout.features.dms.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selteza.bitclout.data.models.BitcloutMessage
import com.selteza.bitclout.databinding.ListItemDmMessageBinding

class DMMessageAdapter : ListAdapter<BitcloutMessage, DMViewHolder>(DMMessageDiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DMViewHolder {
    val binding =
        ListItemDmMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return DMViewHolder(binding)
  }

  override fun onBindViewHolder(holder: DMViewHolder, position: Int) {
    holder.bind(getItem(position))
  }
}
