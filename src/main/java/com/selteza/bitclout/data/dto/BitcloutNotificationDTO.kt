/*
 * Wraps one notification's metadata, raw transaction and index, and maps the metadata's
 * transaction type onto a NotificationType, refining some types by fields of the matching
 * metadata.
 */
package com.selteza.bitclout.data.dto

data class BitcloutNotificationDTO(
    val Metadata: BitcloutNotificationMetadataDTO,
    val Txn: String?,
    val Index: Int
) {
    /**
     * Recomputed on each read; any unmatched TxnType string gives UNKNOWN.
     */
    val notificationType: NotificationType
        get() = when (Metadata.TxnType) {
            "LIKE" -> NotificationType.LIKE
            "FOLLOW" -> NotificationType.FOLLOW
            "SUBMIT_POST" -> when (Metadata.AffectedPublicKeys.lastOrNull()?.Metadata) {
                "ParentPosterPublicKeyBase58Check" -> NotificationType.COMMENT
                "MentionedPublicKeyBase58Check" -> NotificationType.MENTION
                else -> NotificationType.UNKNOWN
            }
            "CREATOR_COIN" -> {
                NotificationType.BUY
            }
            "BASIC_TRANSFER" -> NotificationType.SENT_BITCLOUT
            "CREATOR_COIN_TRANSFER" -> {
                // A transfer with no transfer metadata or a DiamondLevel of 0 counts as a plain
                // coin send; a DiamondLevel of 2, for example, gives SENT_DIAMONDS.
                if (Metadata.CreatorCoinTransferTxindexMetadata?.DiamondLevel == null || Metadata.CreatorCoinTransferTxindexMetadata.DiamondLevel == 0)
                    NotificationType.SENT_CREATOR_COIN
                else NotificationType.SENT_DIAMONDS
            }
            "ACCEPT_NFT_BID" -> {
                NotificationType.NFT_BID_ACCEPTED
            }
            "NFT_BID" -> {
                // Missing bid metadata defaults to 0, so both it and a zero amount read as a
                // cancelled bid.
                if ((Metadata.NFTBidTxindexMetadata?.BidAmountNanos ?: 0L) > 0L)
                    NotificationType.NFT_BID_PLACED
                else NotificationType.NFT_BID_CANCELLED
            }
            else -> NotificationType.UNKNOWN
        }
}
