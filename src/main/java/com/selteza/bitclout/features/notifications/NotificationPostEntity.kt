/*
 * Holds a notification tagged POST, whose parent post may be null, plus a mention flag.
 */
package com.selteza.bitclout.features.notifications

import com.selteza.bitclout.data.models.Post

data class NotificationPostEntity(
    val post: Post,
    val parentPost: Post?,
    val isMention: Boolean,
    val index: Int
) : NotificationEntity(NotificationsEntityViewType.POST, index)
