/*
 * Holds a notification tagged NFT_BID_PLACED, with the bid amount given both in clout and in US
 * dollars.
 */
package com.selteza.bitclout.features.notifications

data class NotificationNFTBidPlacedEntity(
    val userName: String,
    val userAvatarUrl: String,
    val bidAmountClout: Float,
    val bidAmountUsd: Float,
    val nftSerialNumber: Int,
    val index: Int,
    val postHashHex: String
) : NotificationEntity(NotificationsEntityViewType.NFT_BID_PLACED, index)
