/*
 * Extends a Single of any transaction-bearing response with two ways to finish the transaction.
 * Each signs its TransactionHex with the current signer, using the stored access-level HMAC and
 * encrypted seed, then posts the signed result through BitcloutService. submitTransaction drops
 * the service's reply and just completes, while submitTransactionForResponse emits that reply.
 * Both read the signer and preferences only when the upstream emits, so a signer set after the
 * chain is built is still used.
 */
@file:JvmName("TransactableResponseKt")

package com.selteza.bitclout.data.models

import com.selteza.bitclout.api.BitcloutService
import com.selteza.bitclout.data.exceptions.TransactionSignerMissingException
import com.selteza.bitclout.data.local.PreferencesWrapper
import com.selteza.bitclout.data.requests.BitcloutSubmitTransactionRequest
import com.selteza.bitclout.data.responses.BitcloutSubmitTransactionResponse
import com.selteza.bitclout.data.services.TransactionSignerWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

fun <T : TransactableResponse> Single<T>.submitTransaction(transactionSignerWrapper: TransactionSignerWrapper,
                                                           bitcloutService: BitcloutService, preferencesWrapper: PreferencesWrapper) : Completable {
    return flatMap {
        Timber.d("ALEX submitTransaction flatMap to signTransaction, transactionSigner exists: %s", transactionSignerWrapper.transactionSigner != null)

        // A missing signer throws inside flatMap, and RxJava turns that into an error signal. The
        // chain then fails with TransactionSignerMissingException and no submission is attempted.
        transactionSignerWrapper.transactionSigner?.signTransaction(it.TransactionHex,
            preferencesWrapper.accessLevelHmac, preferencesWrapper.encryptedSeedHex) ?: run {
            throw TransactionSignerMissingException()
        }
    }.flatMap { signedTransaction ->
        bitcloutService.submitTransaction(BitcloutSubmitTransactionRequest(signedTransaction))
    }.ignoreElement()
}

/**
 * This is the same chain as submitTransaction, but it keeps the submit reply for callers that need
 * it.
 */
fun <T : TransactableResponse> Single<T>.submitTransactionForResponse(transactionSignerWrapper: TransactionSignerWrapper,
                                                           bitcloutService: BitcloutService, preferencesWrapper: PreferencesWrapper) : Single<BitcloutSubmitTransactionResponse> {
    return flatMap {
        Timber.d("ALEX submitTransaction flatMap to signTransaction, transactionSigner exists: %s", transactionSignerWrapper.transactionSigner != null)

        transactionSignerWrapper.transactionSigner?.signTransaction(it.TransactionHex,
            preferencesWrapper.accessLevelHmac, preferencesWrapper.encryptedSeedHex) ?: run {
            throw TransactionSignerMissingException()
        }
    }.flatMap { signedTransaction ->
        bitcloutService.submitTransaction(BitcloutSubmitTransactionRequest(signedTransaction))
    }
}
