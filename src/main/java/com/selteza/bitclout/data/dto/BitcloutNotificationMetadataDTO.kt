/*
 * Describes one indexed transaction by its block position, type string, transactor and affected
 * keys, plus nullable metadata per transaction kind that BitcloutNotificationDTO reads to pick a
 * notification type.
 */
package com.selteza.bitclout.data.dto

data class BitcloutNotificationMetadataDTO(
    val BlockHashHex: String,
    val TxnIndexInBlock: Long,
    val TxnType: String,
    val TransactorPublicKeyBase58Check: String,
    val AffectedPublicKeys: List<AffectedKeyDTO>,
    val BasicTransferTxindexMetadata: BasicTransferMetadataDTO?,
    val CreatorCoinTxindexMetadata: CreatorCoinTxindexMetadataDTO?,
    val CreatorCoinTransferTxindexMetadata: CreatorCoinTransferTxindexMetadataDTO?,
    val SubmitPostTxindexMetadata: SubmitPostMetadataDTO?,
    val LikeTxindexMetadata: LikeMetadataDTO?,
    val FollowTxindexMetadata: FollowMetadataDTO?,
    val NFTBidTxindexMetadata: NFTBidTxindexMetadata?,
    val AcceptNFTBidTxindexMetadata: AcceptNFTBidTxindexMetadata?
)
