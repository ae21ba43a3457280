/*
 * Tells the list adapter how to compare messages: two messages are the same item when their
 * timestampNanos match, and the row is redrawn unless the avatar, timestamp, text, sender flag and
 * pending flag are all equal.
 */
package com.selteza.bitclout.features.dms.chat

import androidx.recyclerview.widget.DiffUtil
import com.selteza.bitclout.data.models.BitcloutMessage

internal class DMMessageDiffCallback : DiffUtil.ItemCallback<BitcloutMessage>() {
  override fun areItemsTheSame(
      oldItem: BitcloutMessage,
      newItem: BitcloutMessage
  ): Boolean {
    return oldItem.timestampNanos == newItem.timestampNanos
  }

  override fun areContentsTheSame(
      oldItem: BitcloutMessage,
      newItem: BitcloutMessage
  ): Boolean {
    return oldItem.avatarUrl == newItem.avatarUrl &&
        oldItem.timestampNanos == newItem.timestampNanos &&
        oldItem.text == newItem.text &&
        oldItem.isSender == newItem.isSender &&
        oldItem.isPending == newItem.isPending
  }
}
