/*
 * Holds a notification tagged NFT_BID_CANCELLED; unlike placed or accepted bid entities, it
 * carries no bid amount.
 */
package com.selteza.bitclout.features.notifications

data class NotificationNFTBidCancelledEntity(
    val userName: String,
    val userAvatarUrl: String,
    val nftSerialNumber: Int,
    val index: Int,
    val postHashHex: String
) : NotificationEntity(NotificationsEntityViewType.NFT_BID_CANCELLED, index)
