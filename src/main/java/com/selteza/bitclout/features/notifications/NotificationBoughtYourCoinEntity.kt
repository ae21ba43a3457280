/*
 * Notification item for a user buying your coin, showing who bought and the dollar amount.
 */
package com.selteza.bitclout.features.notifications

data class NotificationBoughtYourCoinEntity(
    val hasProfile: Boolean,
    val userDisplayName: String,
    val userAvatarUrl: String,
    val dollarAmount: Float,
    val ownUserName: String,
    val index: Int
) : NotificationEntity(NotificationsEntityViewType.BOUGHT_YOUR_COIN, index)
