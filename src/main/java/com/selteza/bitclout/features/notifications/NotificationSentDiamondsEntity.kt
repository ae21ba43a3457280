/*
 * Notification item tagged SENT_DIAMONDS, holding the sending user and the diamond count, with
 * index passed to NotificationEntity.
 */
package com.selteza.bitclout.features.notifications

import com.selteza.bitclout.data.models.User

data class NotificationSentDiamondsEntity (
    val user: User,
    val diamondsSent : Int,
    val index : Int
):NotificationEntity(NotificationsEntityViewType.SENT_DIAMONDS, index)
