/*
 * Notification item for a new follower, including whether you follow back and verification.
 */
package com.selteza.bitclout.features.notifications

data class NotificationFollowedYouEntity(
    val userName: String,
    val userAvatarUrl: String,
    val isFollowingBack: Boolean,
    val isVerified: Boolean,
    val index: Int
) : NotificationEntity(NotificationsEntityViewType.FOLLOWED_YOU, index)
