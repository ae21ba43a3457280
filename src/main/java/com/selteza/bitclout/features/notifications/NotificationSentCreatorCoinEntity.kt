/*
 * Notification item tagged SENT_CREATOR_COIN, holding the sender, the creator's name and the coin
 * amount as a Double, with index passed on.
 */
package com.selteza.bitclout.features.notifications

import com.selteza.bitclout.data.models.User

data class NotificationSentCreatorCoinEntity(
        val sendingUser : User,
        val creatorName: String,
        val creatorCoinSent : Double,
        val index : Int,
): NotificationEntity(NotificationsEntityViewType.SENT_CREATOR_COIN, index)
