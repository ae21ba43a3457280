/*
 * Pages the user's direct-message conversations from the remote service into Room and decrypts
 * message text along the way. Each load picks an initial or continuation request based on the last
 * loaded contact's public key. It reuses decrypted texts already stored under the same timestamp
 * and asks the transaction signer to decrypt only the rest. It then stores the new decryptions and
 * writes Conversation rows tagged with the current filter. On refresh, that filter's rows are
 * replaced inside one database transaction, network and HTTP failures become paging errors, and
 * any other error fails the load.
 */
package com.selteza.bitclout.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.rxjava3.RxRemoteMediator
import com.selteza.bitclout.R
import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.local.AppDatabase
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.local.dao.ConversationDao
import com.selteza.bitclout.data.local.dao.DecryptedMessageDao
import com.selteza.bitclout.data.models.BitcloutMessage
import com.selteza.bitclout.data.models.Conversation
import com.selteza.bitclout.data.models.DecryptedMessage
import com.selteza.bitclout.data.models.EncryptedIdentityMessage
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.requests.BitcloutMessagesStatelessRequest
import com.selteza.bitclout.data.services.TransactionSignerWrapper
import com.selteza.bitclout.features.dms.DmFilter
import com.selteza.bitclout.utilities.StringProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException

/**
 * [RemoteMediator] for conversations.
 * It handles loading data from the network as well as persisting the data
 * to the Room database for consumption by the UI layer.
 */
@ExperimentalPagingApi
class ConversationRemoteMediator(
  private val service: BitcloutService,
  private val database: AppDatabase,
  private val filter: DmFilter,
  private val preferencesWrapper: PreferencesWrapper,
  private val transactionSignerWrapper: TransactionSignerWrapper,
  private val stringProvider: StringProvider
) : RxRemoteMediator<Int, Conversation>() {

  /**
   * Both DAOs are taken from the database on first use and reused afterwards.
   */
  private val conversationDao: ConversationDao by lazy {
    database.conversationDao()
  }

  private val decryptedMessageDao: DecryptedMessageDao by lazy {
    database.decryptedMessageDao()
  }

  /**
   * @param loadType [LoadType.REFRESH] is sent on the first load and on refresh.
   *                 Uses [BitcloutMessagesStatelessRequest.createInitialConversationsRequest].
   *                 [LoadType.APPEND] is sent when more data needs to be loaded at
   *                 the end of the list. Uses [BitcloutMessagesStatelessRequest.createLoadMoreConversationsRequest]
   *                 [LoadType.PREPEND] is always [MediatorResult.Success] with
   *                 [MediatorResult.Success.endOfPaginationReached] as `true`.
   * @param state [PagingState] holds the list of items currently loaded so far and the anchor position.
   */
  @ExperimentalPagingApi
  override fun loadSingle(
    loadType: LoadType,
    state: PagingState<Int, Conversation>
  ): Single<MediatorResult> {
    // Null means the first page is requested. APPEND continues after the last loaded contact. If
    // nothing is loaded yet, APPEND reports success without ending pagination, so paging can ask
    // again later.
    val lastContactPublicKey = when (loadType) {
      LoadType.REFRESH -> null
      LoadType.PREPEND -> return Single.just(MediatorResult.Success(endOfPaginationReached = true))
      LoadType.APPEND -> {
        state.lastItemOrNull()?.contact?.publicKey ?: return Single.just(
          MediatorResult.Success(
            endOfPaginationReached = false
          )
        )
      }
    }

    // Only COIN_PRICE sorts by "clout"; every other filter sorts by "time".
    val showMyCoins = filter == DmFilter.YOUR_COIN
    val sort = if (filter == DmFilter.COIN_PRICE) {
      "clout"
    } else {
      "time"
    }

    // A continuation key selects the load-more request, otherwise the initial request is sent.
    val apiRequestSingle =
      lastContactPublicKey?.let {
        service.getMessagesStateless(
          BitcloutMessagesStatelessRequest.createLoadMoreConversationsRequest(
            preferencesWrapper.ownActivePublicKey,
            showMyCoins,
            sort,
            it
          )
        )
      } ?: service.getMessagesStateless(
        BitcloutMessagesStatelessRequest.createInitialConversationsRequest(
          preferencesWrapper.ownActivePublicKey,
          showMyCoins,
          sort
        )
      )

    return apiRequestSingle
      .subscribeOn(Schedulers.io())
      .flatMap { response ->
        val allMessages =
          response.OrderedContactsWithMessages.flatMap { it.Messages }.associateBy { it.EncryptedText }
        val allTimestampNanos = allMessages.values.map { it.TstampNanos }
        decryptedMessageDao.getDecryptedMessages(allTimestampNanos).flatMap { existingDecryptedMessages ->
          val existingDecryptedMessageKeys = existingDecryptedMessages.map { it.timestampNanos }
          // Only timestamps not yet stored are decrypted, for example 5 fetched timestamps with 3
          // already stored leave 2 to decrypt.
          val timestampKeysForDecrypt = allTimestampNanos.subtract(existingDecryptedMessageKeys)
          val messagesToDecrypt =
            allMessages.filter { (_, messageDTO) -> messageDTO.TstampNanos in timestampKeysForDecrypt }

          val identityMessagesToDecrypt = messagesToDecrypt.map {
            // The key passed is the other party's: the recipient when the user sent the message,
            // otherwise the sender.
            val publicKey = if(it.value.IsSender) it.value.RecipientPublicKeyBase58Check else it.value.SenderPublicKeyBase58Check
            EncryptedIdentityMessage(
              publicKey,
              it.value.EncryptedText,
              !it.value.V2,
              it.value.IsSender
            )
          }

          // A missing signer throws here; it is neither an IOException nor an HttpException, so
          // the Single fails instead of returning MediatorResult.Error.
          val signer = transactionSignerWrapper.transactionSigner!!
          signer.decryptMessages(identityMessagesToDecrypt, preferencesWrapper.accessLevelHmac, preferencesWrapper.encryptedSeedHex).map<MediatorResult> { newDecryptedMessageBodies ->
            val newDecryptedMessages =
              newDecryptedMessageBodies.filterValues { it.isNotBlank() }.mapNotNull { (encrypted, decryptedText) ->
                allMessages[encrypted]?.run {
                  DecryptedMessage(
                    this.TstampNanos,
                    decryptedText,
                    this.SenderPublicKeyBase58Check,
                    this.RecipientPublicKeyBase58Check
                  )
                }
              }
            decryptedMessageDao.insertAll(newDecryptedMessages)
            // Stored and new texts are merged by timestamp; any message without an entry falls
            // back to the placeholder string.
            val allDecryptedMessages = (existingDecryptedMessages + newDecryptedMessages).associate { it.timestampNanos to it.decryptedText }

            val conversations = response.OrderedContactsWithMessages.map { messageContact ->
              Conversation(
                messageContact.PublicKeyBase58Check,
                filter,
                User.fromDTO(
                  messageContact.ProfileEntryResponse,
                  preferencesWrapper.bitcloutNanosToUSDConverter()
                ),
                messageContact.Messages.map { messageResponse ->
                  BitcloutMessage(
                    allDecryptedMessages[messageResponse.TstampNanos] ?: stringProvider.getString(R.string.message_not_decrypted),
                    messageResponse.TstampNanos,
                    messageResponse.IsSender
                  )
                },
                response.UnreadStateByContact[messageContact.PublicKeyBase58Check] ?: false
              )
            }
            // Delete and insert run in one transaction, so observers never see the filter's list
            // emptied between them; blockingAwait makes the delete finish inside the transaction.
            database.runInTransaction {
              if (loadType == LoadType.REFRESH) {
                conversationDao.deleteByQueryIdentifier(filter).blockingAwait()
              }
              conversationDao.insertAll(conversations)
            }

            // A page with no conversations ends pagination; any non-empty page allows another
            // APPEND.
            MediatorResult.Success(conversations.lastOrNull() == null)
          }
        }
    }.onErrorResumeNext {
        // Only I/O and HTTP failures become MediatorResult.Error, which paging can retry; every
        // other error propagates.
        if (it is IOException || it is HttpException) {
          Single.just(MediatorResult.Error(it))
        } else {
          Single.error(it)
        }
      }
  }
}
