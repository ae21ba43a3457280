/*
 * View types that notification entities pass to NotificationEntity, including an EMPTY kind.
 */
package com.selteza.bitclout.features.notifications

enum class NotificationsEntityViewType {
    LIKE, SENT_BITCLOUT, SENT_CREATOR_COIN,SENT_DIAMONDS, POST, FOLLOWED_YOU, BOUGHT_YOUR_COIN, NFT_BID_PLACED, NFT_BID_ACCEPTED, NFT_BID_CANCELLED, EMPTY
}
