/*
 * Carries a diamond tap from a notification feed item, with its post and index.
 */
package com.selteza.bitclout.features.home

import com.selteza.bitclout.data.models.Post

data class NotificationFeedDiamondCallbackObject(
    val post: Post,
    val notificationIndex: Int
) : OnClickDiamondCallbackObject()
