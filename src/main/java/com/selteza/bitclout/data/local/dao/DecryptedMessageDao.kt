/*
 * Room cache of decrypted messages, looked up by messageId, which callers pass as a timestamp in
 * nanoseconds, and deleted by public key.
 */
package com.selteza.bitclout.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.selteza.bitclout.data.models.DecryptedMessage
import io.reactivex.rxjava3.core.Single

@Dao abstract class DecryptedMessageDao : BaseDao<DecryptedMessage> {
    @Query("DELETE FROM decrypted_messages WHERE referenceKey IS (:pubKey) OR publicKey IS (:pubKey)")
    abstract fun deleteForPublicKey(pubKey: String)

    @Query("SELECT * FROM decrypted_messages WHERE messageId IS (:timestampNanos)")
    abstract fun getDecryptedMessage(timestampNanos: Long): Single<DecryptedMessage>

    /**
     * Ids with no row are skipped, so the list may be shorter than the input.
     */
    @Query("SELECT * FROM decrypted_messages WHERE messageId IN (:timestampNanos)")
    abstract fun getDecryptedMessages(timestampNanos: List<Long>): Single<List<DecryptedMessage>>
}
