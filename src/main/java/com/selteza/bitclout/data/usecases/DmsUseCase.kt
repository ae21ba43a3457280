/*
 * Supplies direct-message data: a paged conversation stream read from the local database,
 * unread-state polling, message sending and a full conversation refresh. refreshConversations
 * fetches conversations from the network and looks up already-decrypted texts by nanosecond
 * timestamp. It sends only the rest to the transaction signer, stores the new plaintexts, then
 * replaces the cached conversation table. The paging source and count queries read that same table
 * through conversationDao, so a refresh changes what they return. refreshConversations
 * force-unwraps transactionSigner, so the signer must be set before it runs.
 */
package com.selteza.bitclout.data.usecases

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava3.observable
import com.selteza.bitclout.R
import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.ConversationRemoteMediator
import com.selteza.bitclout.data.local.AppDatabase
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.BitcloutMessage
import com.selteza.bitclout.data.models.Conversation
import com.selteza.bitclout.data.models.DecryptedMessage
import com.selteza.bitclout.data.models.EncryptedIdentityMessage
import com.selteza.bitclout.data.models.User
import com.selteza.bitclout.data.models.submitTransactionForResponse
import com.selteza.bitclout.data.requests.BitcloutMessagesStatelessRequest
import com.selteza.bitclout.data.requests.BitcloutSendMessageStatelessRequest
import com.selteza.bitclout.data.responses.BitcloutSubmitTransactionResponse
import com.selteza.bitclout.data.services.TransactionSignerWrapper
import com.selteza.bitclout.features.dms.DmFilter
import com.selteza.bitclout.utilities.StringProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Suppress("MemberVisibilityCanBePrivate")
class DmsUseCase @Inject constructor(
	private val bitcloutService: BitcloutService,
	private val database: AppDatabase,
	private val preferencesWrapper: PreferencesWrapper,
	private val transactionSignerWrapper: TransactionSignerWrapper,
	private val stringProvider: StringProvider
) {

	private val conversationDao by lazy { database.conversationDao() }

	@ExperimentalPagingApi
	fun getConversations(filter: DmFilter): Observable<PagingData<Conversation>> {
		// Paging loads pages only from the DAO query for this filter; Paging triggers the
		// RemoteMediator when local data runs out or needs a refresh.
		return Pager(
			config = PagingConfig(
				pageSize = CONVERSATION_PAGE_SIZE,
				enablePlaceholders = false
			),
			remoteMediator = ConversationRemoteMediator(
				bitcloutService,
				database,
				filter,
				preferencesWrapper,
				transactionSignerWrapper,
				stringProvider
			)
		) {
			conversationDao.conversationsByQueryIdentifier(filter)
		}.observable
	}

	fun getConversationCount(): Single<Int> = conversationDao.getCount()

	fun getConversationCountBy(queryIdentifier: DmFilter): Single<Int> =
		conversationDao.getCountBy(queryIdentifier)

	private val decryptedMessageDao by lazy { database.decryptedMessageDao() }

	fun listenToUnreadState(): Observable<Boolean> {
		// The first poll runs immediately, then one runs every 60 seconds; switchMap drops a
		// still-pending request when the next tick starts, so an old response never arrives after
		// a newer one. It emits true when at least one thread is unread.
		return Observable.interval(0, 60, TimeUnit.SECONDS)
			.switchMap {
				bitcloutService
					.getMessagesStateless(
						BitcloutMessagesStatelessRequest.createInitialConversationsRequest(
							preferencesWrapper.ownActivePublicKey,
							false,
							"time"
						)
					)
					.toObservable()
			}
			.map { it.NumberOfUnreadThreads > 0 }
	}

	fun getConversation(userName: String): Single<Conversation> =
		conversationDao.getConversation(userName)

	/**
	 * The server builds the send transaction for sender, recipient and body, and
	 * submitTransactionForResponse then takes it with the signer wrapper and preferences.
	 */
	fun sendMessage(msgBody: String, recipientPublicKey: String): Single<BitcloutSubmitTransactionResponse> =
		bitcloutService.sendMessageStateless(
			BitcloutSendMessageStatelessRequest(
				preferencesWrapper.ownActivePublicKey,
				recipientPublicKey,
				msgBody
			)
		).submitTransactionForResponse(
			transactionSignerWrapper,
			bitcloutService,
			preferencesWrapper
		)

	/**
	 * Stores the plaintext of an own message under its timestamp, which refreshConversations uses
	 * as the lookup key, so that message is not sent for decryption again.
	 */
	fun saveOwnMessage(timestamp: Long, decrypted: String, sender: String, recipient: String) {
		decryptedMessageDao.insert(
			DecryptedMessage(
				timestamp,
				decrypted,
				sender,
				recipient
			)
		)
	}

	fun refreshConversations(lastKeyFetched: String? = null): Single<List<Conversation>> =
		bitcloutService.getMessagesStateless(
			BitcloutMessagesStatelessRequest.createInitialConversationsRequest(
				preferencesWrapper.ownActivePublicKey,
				false,
				"time"
			)
		).flatMap { messagesStatelessResponse ->
			val allMessages =
				messagesStatelessResponse.OrderedContactsWithMessages.flatMap {
					it.Messages
				}.associateBy { it.EncryptedText }

			val allTimestampNanos = allMessages.values.map { it.TstampNanos }

			decryptedMessageDao.getDecryptedMessages(allTimestampNanos)
				.flatMap { existingDecryptedMessages ->
					val existingDecryptedMessageKeys =
						existingDecryptedMessages.map { it.timestampNanos }

					// Only messages without a locally stored decryption are sent for decryption
					val timestampKeysForDecrypt =
						allTimestampNanos.subtract(existingDecryptedMessageKeys)

					// For example, if 10 timestamps come back and 7 already have stored text, only
					// the 3 remaining messages are decrypted.
					val messagesToDecrypt =
						allMessages.filter {
							timestampKeysForDecrypt.contains(it.value.TstampNanos)
						}

					val identityMessagesToDecrypt = messagesToDecrypt.map {
						// The key given for decryption is always the other party's: the recipient
						// when the user sent the message, otherwise the sender.
						val publicKey = if (it.value.IsSender) it.value.RecipientPublicKeyBase58Check else it.value.SenderPublicKeyBase58Check
						EncryptedIdentityMessage(
							publicKey,
							it.value.EncryptedText,
							!it.value.V2,
							it.value.IsSender,
						)
					}

					// The result maps ciphertext to plaintext; blank results are dropped, and any
					// key not found in allMessages is skipped by mapNotNull.
					transactionSignerWrapper.transactionSigner!!.decryptMessages(
						identityMessagesToDecrypt,
						preferencesWrapper.accessLevelHmac,
						preferencesWrapper.encryptedSeedHex
					).map { newDecryptedMessageBodies ->
						val newDecryptedMessages = newDecryptedMessageBodies.filter {
							it.value.isNotBlank()
						}.mapNotNull {
							allMessages[it.key]?.let { matchingDto ->
								DecryptedMessage(
									matchingDto.TstampNanos,
									it.value,
									matchingDto.SenderPublicKeyBase58Check,
									matchingDto.RecipientPublicKeyBase58Check,
								)
							}
						}

						// New plaintexts are saved before the conversations are built, so the next
						// refresh finds them as existing.
						decryptedMessageDao.insertAll(newDecryptedMessages)

						val allDecryptedMessages = (existingDecryptedMessages + newDecryptedMessages)
							.associate{
								it.timestampNanos to it.decryptedText
							}

						// Every refreshed conversation is tagged NEWEST. A message without stored
						// or new plaintext shows the not-decrypted string, and a contact missing
						// from UnreadStateByContact counts as read.
						val conversations = messagesStatelessResponse.OrderedContactsWithMessages.map {
							Conversation(
								it.PublicKeyBase58Check,
								DmFilter.NEWEST,
								User.fromDTO(it.ProfileEntryResponse, preferencesWrapper.bitcloutNanosToUSDConverter()),
								it.Messages.map { messageDto ->
									BitcloutMessage(
										allDecryptedMessages[messageDto.TstampNanos]
											?: stringProvider.getString(R.string.message_not_decrypted),
										messageDto.TstampNanos,
										messageDto.IsSender
									)
								},
								messagesStatelessResponse.UnreadStateByContact[it.PublicKeyBase58Check] ?: false
							)
						}

						// Clearing and inserting inside one transaction keeps readers from seeing
						// the table emptied without the new rows.
						database.runInTransaction {
							conversationDao.clearAll()
							conversationDao.insertAll(conversations)
						}

						conversations
					}
				}
		}

	companion object {
		const val CONVERSATION_PAGE_SIZE = 25
	}
}
