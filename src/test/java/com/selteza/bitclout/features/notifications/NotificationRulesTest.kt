/*
 * Shows how server notifications become typed `BitcloutNotification` objects, and which start
 * index each page request sends. `dto` builds a `BitcloutNotificationDTO` from JSON through Gson,
 * and `map` turns it into a model. The mediator test gives `NotificationsRemoteMediator` a proxy
 * service that records every request and answers with the indexes in `page`, together with an
 * in-memory Room database.
 */
package com.selteza.bitclout.features.notifications

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.Room
import com.google.gson.Gson
import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.NotificationsRemoteMediator
import com.selteza.bitclout.data.dto.BitcloutNotificationDTO
import com.selteza.bitclout.data.dto.NotificationType
import com.selteza.bitclout.data.local.AppDatabase
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.BitcloutNotification
import com.selteza.bitclout.data.models.TransactionType
import com.selteza.bitclout.data.requests.BitcloutNotificationsStatelessRequest
import com.selteza.bitclout.data.responses.BitcloutGetNotificationsStatelessResponse
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How server notifications become typed BitcloutNotifications, and which index each page asks for. */
@RunWith(RobolectricTestRunner::class)
class NotificationRulesTest {

    /**
     * The DTO always has two affected keys: K1 marked BasicTransferOutput and K2 marked
     * `lastKeyType`. `meta` is pasted in after the key array inside Metadata, so it must begin
     * with a comma. When `meta` is empty, only the base fields remain.
     */
    private fun dto(txnType: String, index: Int = 1, lastKeyType: String = "BasicTransferOutput", meta: String = ""): BitcloutNotificationDTO =
        Gson().fromJson(
            """{"Index":$index,"Txn":"t","Metadata":{"BlockHashHex":"b","TxnIndexInBlock":1,"TxnType":"$txnType",
            "TransactorPublicKeyBase58Check":"K1","AffectedPublicKeys":[{"PublicKeyBase58Check":"K1","Metadata":"BasicTransferOutput"},
            {"PublicKeyBase58Check":"K2","Metadata":"$lastKeyType"}]$meta}}""",
            BitcloutNotificationDTO::class.java
        )

    /**
     * The three extra arguments of `fromDTO` are all passed as null.
     */
    private fun map(dto: BitcloutNotificationDTO) = BitcloutNotification.fromDTO(dto, null, null, null)

    @Test
    fun fromDTO_typesEachTransactionAndKeepsItsMetadata() {
        val post = ""","SubmitPostTxindexMetadata":{"PostHashBeingModifiedHex":"r","ParentPostHashHex":"p"}"""
        // A comment and a mention share the same post metadata. The two are told apart only by how
        // the second affected key is marked.
        assertEquals(NotificationType.COMMENT, map(dto("SUBMIT_POST", lastKeyType = "ParentPosterPublicKeyBase58Check", meta = post)).notificationType)
        val mention = map(dto("SUBMIT_POST", lastKeyType = "MentionedPublicKeyBase58Check", meta = post))
        assertEquals(NotificationType.MENTION to "r", mention.notificationType to mention.metaData.submitPostHashBeingModified)

        fun transfer(level: Int) = map(dto("CREATOR_COIN_TRANSFER", meta = ""","CreatorCoinTransferTxindexMetadata":
            {"CreatorUsername":"bob","CreatorCoinToTransferNanos":500,"DiamondLevel":$level,"PostHashHex":"p"}"""))
        // A diamond level of 0 makes the coin transfer a plain coin send, and the coin amount is
        // kept.
        assertEquals(NotificationType.SENT_CREATOR_COIN to 500L, transfer(0).let { it.notificationType to it.metaData.creatorCoinTransferMetadata!!.coinTransferNanos })
        // A non-zero level, such as 3, turns the same transaction into a diamonds notification
        // that carries the level.
        assertEquals(NotificationType.SENT_DIAMONDS to 3, transfer(3).let { it.notificationType to it.metaData.creatorCoinTransferMetadata!!.diamondLevel })

        fun bid(nanos: Long) = map(dto("NFT_BID", meta = ""","NFTBidTxindexMetadata":{"NFTPostHashHex":"n","BidAmountNanos":$nanos,"SerialNumber":4}"""))
        // A bid of 7 nanos counts as placed and keeps serial number 4.
        assertEquals(NotificationType.NFT_BID_PLACED to 4, bid(7).let { it.notificationType to it.metaData.nftMetadata!!.nftSerialNumber })
        // A bid amount of 0 marks the bid as cancelled.
        assertEquals(NotificationType.NFT_BID_CANCELLED, bid(0).notificationType)
        val accepted = map(dto("ACCEPT_NFT_BID", meta = ""","AcceptNFTBidTxindexMetadata":{"NFTPostHashHex":"n","BidAmountNanos":9,"SerialNumber":2}"""))
        assertEquals(listOf<Any>(NotificationType.NFT_BID_ACCEPTED, "n", 9L), accepted.metaData.nftBidAcceptedMetadata!!.let {
            listOf(accepted.notificationType, it.AcceptedNftPostHashHex, it.acceptedBidAmountNanos) })

        // Input 12, output 10 and fee 2 give a basic-transfer notification whose output amount is
        // the 10 from TotalOutputNanos.
        val sent = map(dto("BASIC_TRANSFER", meta = ""","BasicTransferTxindexMetadata":{"TotalInputNanos":12,"TotalOutputNanos":10,"FeeNanos":2,"UtxoOpsDump":""}"""))
        assertEquals(listOf<Any?>(NotificationType.SENT_BITCLOUT, TransactionType.BASIC_TRANSFER, 10L),
            listOf(sent.notificationType, sent.metaData.transactionType, sent.metaData.basicTransferOutputNanos))
        // An operation type of "buy" gives a BUY notification that keeps the BitClout amount sold,
        // here 8.
        val buy = map(dto("CREATOR_COIN", meta = ""","CreatorCoinTxindexMetadata":{"OperationType":"buy","BitCloutToSellNanos":8,"CreatorCoinToSellNanos":0,"BitCloutToAddNanos":0}"""))
        assertEquals(NotificationType.BUY to 8L, buy.notificationType to buy.metaData.creatorCoinTxMetadata!!.bitcloutToSellNanos)
        // A transaction type with no mapping of its own becomes UNKNOWN.
        assertEquals(NotificationType.UNKNOWN, map(dto("UPDATE_PROFILE")).notificationType)
    }

    @OptIn(ExperimentalPagingApi::class)
    @Test
    fun mediator_pagesDownFromOneBelowTheLastIndex_andEndsAtIndexZero() {
        val requests = ArrayList<BitcloutNotificationsStatelessRequest>()
        // Changed before each load. It holds the notification indexes the next fake response
        // returns.
        var page = listOf<Int>()
        // The proxy answers only `getNotificationsStateless`. Any other call fails its `check` and
        // throws.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BitcloutService::class.java)) { _, method, args ->
            check(method.name == "getNotificationsStateless")
            requests.add(args[0] as BitcloutNotificationsStatelessRequest)
            // Each index becomes a FOLLOW notification, and the two maps in the response are left
            // empty.
            Single.just(BitcloutGetNotificationsStatelessResponse(page.map { dto("FOLLOW", it) }, HashMap(), HashMap()))
        } as BitcloutService
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val mediator = NotificationsRemoteMediator(service, PreferencesWrapper(context), 2, db)
        // Builds a paging state whose only page holds the item at `lastIndex`, or nothing when it
        // is null. It then runs one load and returns whether pagination ended. A load that does
        // not succeed fails on the cast to `Success`.
        fun load(type: LoadType, lastIndex: Int?): Boolean {
            val items = listOfNotNull(lastIndex).map { map(dto("FOLLOW", it)) }
            val state = PagingState(listOf(PagingSource.LoadResult.Page<Int, BitcloutNotification>(items, null, null)), null, PagingConfig(2), 0)
            return (mediator.loadSingle(type, state).blockingGet() as MediatorResult.Success).endOfPaginationReached
        }

        // A refresh with nothing loaded asks from -1, and the answer holds indexes 9 and 8.
        page = listOf(9, 8)
        assertEquals(false, load(LoadType.REFRESH, null))
        page = listOf(7, 6)
        // Appending after index 8 asks from 7, one below the last index held.
        assertEquals(false, load(LoadType.APPEND, 8))
        page = listOf(0)
        // Appending after index 1 asks from 0. Receiving index 0 ends pagination.
        assertEquals(true, load(LoadType.APPEND, 1))
        // The three recorded start indexes are -1, 7 and 0, in that order.
        assertEquals(listOf(-1, 7, 0), requests.map { it.FetchStartIndex })
        // The same last item again asks for nothing more.
        assertEquals(true, load(LoadType.APPEND, 1))
        // The repeated append sent no request, so the count stays at three.
        assertEquals(3, requests.size)
        // Every fetched notification is stored: 9, 8, 7, 6 and 0 make five rows.
        assertEquals(5, db.notificationDao().getNotifications().blockingFirst().size)
        db.close()
    }
}
