/*
 * Holds the state of a one-to-one message screen: it loads a conversation, merges locally queued
 * outgoing messages into it, sends new messages and reports the outcome through one-shot events.
 * Outgoing text first goes into a pending list that is shown at once. It is then sent and, when
 * the response carries a timestamp, stored as the user's own message. After a two-second delay the
 * conversations are refreshed. On success the pending entry is removed by matching its text, and
 * on failure the text is emitted so the screen can offer a retry. Loading a conversation also
 * reports the contact's messages to the server as read.
 */
package com.selteza.bitclout.features.dms.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.ExperimentalPagingApi
import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.models.BitcloutMessage
import com.selteza.bitclout.data.models.Conversation
import com.selteza.bitclout.data.remote.AnalyticsWrapper
import com.selteza.bitclout.data.requests.BitcloutMarkContactMessagesReadRequest
import com.selteza.bitclout.data.services.TransactionSignerWrapper
import com.selteza.bitclout.data.usecases.DmsUseCase
import com.selteza.bitclout.features.base.BaseViewModel
import com.selteza.bitclout.utilities.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class DMChatViewModel
@Inject
constructor(
    private val dmsUseCase: DmsUseCase,
    private val preferencesWrapper: PreferencesWrapper,
    private val transactionSignerWrapper: TransactionSignerWrapper,
    private val bitcloutService: BitcloutService,
    analyticsWrapper: AnalyticsWrapper
) : BaseViewModel() {

  val sendClicked = SingleLiveEvent<Void>()
  val messageSentLocally = SingleLiveEvent<Void>()
  // Carries the failed message body, which the caller can pass back to sendMessage with isRetry
  // set to true.
  val sendingFailed = SingleLiveEvent<String>()
  val sendingSuccess = SingleLiveEvent<Void>()
  val sendButtonEnabled = MutableLiveData<Boolean>()
  val sendButtonVisibility = MutableLiveData<Int>()
  val sendingInProgress = MutableLiveData<Boolean>()

  private val _messages = MutableLiveData<List<BitcloutMessage>>()
  val messagesLiveData: LiveData<List<BitcloutMessage>>
    get() = _messages

  private val _pendingMessages = MutableLiveData<List<BitcloutMessage>>()
  val pendingMessagesLiveData: LiveData<List<BitcloutMessage>>
    get() = _pendingMessages

  init {
    analyticsWrapper.fireEvent("viewed_chat")
  }

  fun getMessages(userName: String) {
    dmsUseCase
        .getConversation(userName)
        .attachProgress()
        .subscribeOn(Schedulers.io())
        .subscribe(
            { conversation ->
              val messages =
                  conversation.messages.map {
                    // Each message takes the contact's avatar, and apply changes the message
                    // objects in place and returns them.
                    it.apply { avatarUrl = conversation.contact.avatarUrl }
                  }
              // Pending entries are merged in as they stand when the conversation arrives, and the
              // result is ordered newest first by timestampNanos.
              val sortedMessages =
                  (messages + pendingMessagesLiveData.value.orEmpty()).sortedByDescending {
                    it.timestampNanos
                  }
              // postValue is needed because this callback runs on the io scheduler and not on the
              // main thread.
              _messages.postValue(sortedMessages)
              markContactMessagesRead(conversation.contact.publicKey)
            },
            {
              // Show an empty state when loading fails.
              _messages.postValue(listOf())
            })
  }

  fun onClickSend() = sendClicked.call()

  @ExperimentalPagingApi
  fun sendMessage(msgBody: String, recipientPublicKey: String, isRetry: Boolean = false) {

    // A retry skips this block, so the same text does not get a second pending entry.
    if (isRetry.not()) {
      // The timestamp is converted from milliseconds to nanoseconds to fit timestampNanos; for
      // example, 1,500 ms becomes 1,500,000,000 ns.
      val pendingMessage =
          BitcloutMessage(
              text = msgBody,
              isSender = true,
              avatarUrl = null,
              timestampNanos = System.currentTimeMillis() * 1000000,
              isPending = true)
      val pendingMessagesList = (pendingMessagesLiveData.value.orEmpty()) + pendingMessage
      _pendingMessages.postValue(pendingMessagesList)
      messageSentLocally.call()
    }

    dmsUseCase
        .sendMessage(msgBody, recipientPublicKey)
        .subscribeOn(Schedulers.io())
        .map { response ->
          response.Transaction.TxnMeta.TimestampNanos?.let { timestampNanos ->
            dmsUseCase.saveOwnMessage(
                timestamp = timestampNanos,
                decrypted = msgBody,
                sender = preferencesWrapper.ownActivePublicKey,
                recipient = recipientPublicKey)
          }
          // The map yields Unit whether or not a timestamp was present, so the chain goes on to
          // the delay and refresh either way.
          Unit
        }
        .delay(2, TimeUnit.SECONDS) // Wait before refreshing the conversations
        .flatMap { dmsUseCase.refreshConversations() }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
              // This removes the first pending entry whose text equals msgBody, so when two
              // pending messages share a text, each success removes only one of them.
              cancelPendingMessage(msgBody)
              sendingSuccess.call()
            },
            { sendingFailed.postValue(msgBody) })
  }

  // Does nothing when no pending entry has this text; otherwise it posts the pending list without
  // that entry.
  fun cancelPendingMessage(msgBody: String) {
    val pendingMessage = pendingMessagesLiveData.value?.firstOrNull { it.text == msgBody }
    pendingMessage?.let {
      _pendingMessages.postValue(pendingMessagesLiveData.value?.minus(pendingMessage))
    }
  }

  fun refreshMessages(): Single<List<Conversation>> {
    return dmsUseCase.refreshConversations()
  }

  /**
   * Tells the server that this contact's messages have been read.
   *
   * @param contactPubKey The public key of the contact who sent the read messages.
   */
  fun markContactMessagesRead(contactPubKey: String) {
    // When transactionSigner is null, the safe calls skip the whole request, and errors from
    // signing or from the server are only logged.
    transactionSignerWrapper.transactionSigner
        ?.createJWT(
            preferencesWrapper.accessLevelHmac, preferencesWrapper.encryptedSeedHex)
        ?.subscribeOn(Schedulers.io())
        ?.flatMapCompletable { jwt ->
          bitcloutService.markContactMessagesRead(
              BitcloutMarkContactMessagesReadRequest(
                  ContactPublicKeyBase58Check = contactPubKey,
                  JWT = jwt,
                  UserPublicKeyBase58Check = preferencesWrapper.ownActivePublicKey))
        }
        ?.subscribe({}, { error -> Timber.d(error.localizedMessage) })
  }
}
