package com.selteza.bitclout.features.notifications

/**
 * Always tagged NFT_BID_ACCEPTED; the bid amount is stored twice, as clout and as US dollars.
 */
data class NotificationNFTBidAcceptedEntity(
    val userName: String,
    val userAvatarUrl: String,
    val bidAmountClout: Float,
    val bidAmountUsd: Float,
    val nftSerialNumber: Int,
    val index: Int,
    val postHashHex: String
) : NotificationEntity(NotificationsEntityViewType.NFT_BID_ACCEPTED, index)
