/*
 * Declares signing operations that each take an access-level HMAC and encrypted seed hex, emitting
 * one result as an RxJava Single.
 */
package com.selteza.bitclout.data.services

import com.selteza.bitclout.data.models.EncryptedIdentityMessage

import io.reactivex.rxjava3.core.Single

/**
 * Creates JWTs, signs transactions and decrypts identity messages using the user's encrypted seed
 */
interface TransactionSigner {
    fun createJWT(accessLevelHmac: String, encryptedSeedHex: String): Single<String>
    fun signTransaction(
            transactionHex: String,
            accessLevelHmac: String,
            encryptedSeedHex: String,
    ): Single<String>

    /**
     * Decrypts the whole batch in one call, emitting one map rather than a value per message.
     */
    fun decryptMessages(
            encryptedMessages: List<EncryptedIdentityMessage>,
            accessLevelHmac: String,
            encryptedSeedHex: String
    ): Single<Map<String, String>>
}
