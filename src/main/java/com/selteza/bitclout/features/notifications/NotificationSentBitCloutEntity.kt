/*
 * Notification item tagged SENT_BITCLOUT, holding the sending user, with index passed to
 * NotificationEntity.
 */
package com.selteza.bitclout.features.notifications

import com.selteza.bitclout.data.models.User

data class NotificationSentBitCloutEntity(
        val user : User,
        val index : Int
): NotificationEntity(NotificationsEntityViewType.SENT_BITCLOUT, index)
