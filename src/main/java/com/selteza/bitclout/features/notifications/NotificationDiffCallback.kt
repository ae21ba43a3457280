/*
 * Tells RecyclerView's DiffUtil how to match notification items and whether a matched item must be
 * rebound. Identity rests on notificationIndex alone. Content comparison depends on both items
 * having the same concrete type: user-based types compare only username and avatar, posts compare
 * the post, the other listed types use full data-class equality, and a type mismatch is never
 * equal.
 */
package com.selteza.bitclout.features.notifications

import androidx.recyclerview.widget.DiffUtil
import com.selteza.bitclout.data.models.User

class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationEntity>() {
    override fun areItemsTheSame(oldItem: NotificationEntity, newItem: NotificationEntity): Boolean {
        // Two items with the same index but different types count as the same item, and the
        // content check then returns false, so the row is rebound.
        return oldItem.notificationIndex == newItem.notificationIndex
    }

    override fun areContentsTheSame(
        oldItem: NotificationEntity,
        newItem: NotificationEntity
    ): Boolean {
        return when {
            // Only username and avatar are compared, so changes to other user fields do not
            // trigger a rebind.
            oldItem is NotificationLikeEntity && newItem is NotificationLikeEntity -> compareUserVisual(oldItem.user, newItem.user)
            oldItem is NotificationSentBitCloutEntity && newItem is NotificationSentBitCloutEntity -> compareUserVisual(oldItem.user, newItem.user)
            oldItem is NotificationSentCreatorCoinEntity && newItem is NotificationSentCreatorCoinEntity -> {
                compareUserVisual(oldItem.sendingUser, newItem.sendingUser)
                        && oldItem.creatorName == newItem.creatorName
            }
            oldItem is NotificationSentDiamondsEntity && newItem is NotificationSentDiamondsEntity -> compareUserVisual(oldItem.user, newItem.user)
            oldItem is NotificationPostEntity && newItem is NotificationPostEntity -> oldItem.post == newItem.post
            // Data-class equality covers every constructor field, including index.
            oldItem is NotificationFollowedYouEntity && newItem is NotificationFollowedYouEntity -> oldItem == newItem
            oldItem is NotificationBoughtYourCoinEntity && newItem is NotificationBoughtYourCoinEntity -> oldItem == newItem
            oldItem is NotificationNFTBidPlacedEntity && newItem is NotificationNFTBidPlacedEntity -> oldItem == newItem
            oldItem is NotificationNFTBidAcceptedEntity && newItem is NotificationNFTBidAcceptedEntity -> oldItem == newItem
            oldItem is NotificationNFTBidCancelledEntity && newItem is NotificationNFTBidCancelledEntity -> oldItem == newItem
            else -> false
        }
    }

    private fun compareUserVisual(oldUser: User, newUser: User): Boolean {
        return oldUser.userName == newUser.userName &&
                oldUser.avatarUrl == newUser.avatarUrl
    }
}
