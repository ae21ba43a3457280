/*
 * Carries a like or unlike tap from a notification feed item, with its post and index.
 */
package com.selteza.bitclout.features.home

import com.selteza.bitclout.data.models.Post

data class NotificationFeedLikeCallbackObject(
    val post: Post,
    val isUnlike: Boolean,
    val notificationIndex: Int
) : OnClickLikeCallbackObject()
