/*
 * Feeds paged Conversation items into a RecyclerView, with one data-bound list_item_dm row per
 * holder. The adapter keeps both click callbacks and passes them to the holder on every bind, so a
 * reused row never keeps a stale listener. Positions not yet loaded can come back as null, and the
 * holder then binds null with clicks that do nothing.
 */
package com.selteza.bitclout.features.dms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selteza.bitclout.R
import com.selteza.bitclout.data.models.Conversation
import com.selteza.bitclout.databinding.ListItemDmBinding

class DmsAdapter constructor(
    private val onClickConversation: (Conversation) -> Unit,
    private val onClickAvatar: (String) -> Unit
) : PagingDataAdapter<Conversation, DmsAdapter.ConversationViewHolder>(DmDiffCallback()) {

    override fun onBindViewHolder(holder: DmsAdapter.ConversationViewHolder, position: Int) {
        holder.bind(getItem(position), onClickConversation, onClickAvatar)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ConversationViewHolder {
        // Passing false leaves attaching the row to RecyclerView, which adds it itself.
        val binding = DataBindingUtil.inflate<ListItemDmBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_dm,
                parent,
                false
        )

        return ConversationViewHolder(
                binding
        )
    }

    class ConversationViewHolder(
        private val binding: ListItemDmBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: Conversation?,
            onClickConversation: (Conversation) -> Unit,
            onClickAvatar: (String) -> Unit
        ) {
            binding.conversation = item

            binding.itemBackground.setOnClickListener {
                item?.let {
                    onClickConversation(it)
                }
            }

            // Only the contact's userName reaches the callback, and nothing is sent if the item,
            // contact or name is null.
            binding.imageAvatar.setOnClickListener {
                item?.contact?.userName?.let(onClickAvatar)
            }
        }
    }
}
