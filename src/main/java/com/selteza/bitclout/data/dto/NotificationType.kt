/*
 * Enumerates notification kinds; reordering entries changes their ordinal values, including
 * UNKNOWN's.
 */
package com.selteza.bitclout.data.dto

enum class NotificationType {
    SENT_BITCLOUT,
    SENT_DIAMONDS,
    SENT_CREATOR_COIN,
    BUY,
    LIKE,
    FOLLOW,
    COMMENT,
    UNKNOWN,
    MENTION,
    NFT_BID_PLACED,
    NFT_BID_CANCELLED,
    NFT_BID_ACCEPTED
}
