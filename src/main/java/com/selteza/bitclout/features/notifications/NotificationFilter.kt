/*
 * Categories used to narrow which notifications are shown in the list.
 */
package com.selteza.bitclout.features.notifications

enum class NotificationFilter {
    ALL,
    COINS,
    NFT,
    LIKES,
    COMMENTS,
    FOLLOWERS,
    DIAMONDS
}
