package com.selteza.bitclout.features.home

import androidx.recyclerview.widget.DiffUtil
import com.selteza.bitclout.data.models.Post

/**
 * Posts are identified by id. Post is a data class, so the contents check compares every field,
 * including like and diamond state.
 */
class PostDiffCallback : DiffUtil.ItemCallback<Post>() {
  override fun areItemsTheSame(oldItem: Post, newItem: Post): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: Post, newItem: Post): Boolean {
    return oldItem == newItem
  }
}
