/*
 * Common base for notification list items: view type plus list index.
 */
package com.selteza.bitclout.features.notifications

sealed class NotificationEntity(val itemViewType: NotificationsEntityViewType, val notificationIndex: Int)
