/*
 * Holds one notification tagged LIKE, with its user, post, unread flag and display text.
 */
package com.selteza.bitclout.features.notifications

import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.User

/**
 * Passes its index on to the base entity together with the LIKE tag.
 */
data class NotificationLikeEntity(
    val user: User,
    val post: Post,
    val isUnread: Boolean,
    val index: Int,
    val displayText: String
) : NotificationEntity(NotificationsEntityViewType.LIKE, index)
