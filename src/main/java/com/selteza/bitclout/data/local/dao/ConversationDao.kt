/*
 * Room access to the conversations table, grouped by a DmFilter stored in queryIdentifier. Callers
 * can clear a filter's rows, count them and page through them in sortId order, while REPLACE
 * inserts come from BaseDao.
 */
package com.selteza.bitclout.data.local.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.selteza.bitclout.data.models.Conversation
import com.selteza.bitclout.features.dms.DmFilter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao abstract class ConversationDao : BaseDao<Conversation> {
    @Query("DELETE FROM conversations WHERE queryIdentifier in (:queryIdentifier)")
    abstract fun deleteByQueryIdentifier(queryIdentifier: DmFilter): Completable

    @Query("DELETE FROM conversations") abstract fun clearAll()

    /**
     * The Single fails when no row has this name, and IN with one value acts as plain equality.
     */
    @Query("SELECT * FROM conversations WHERE name in (:forUserName)")
    abstract fun getConversation(forUserName: String): Single<Conversation>

    @Query("SELECT COUNT(id) FROM conversations") abstract fun getCount(): Single<Int>

    @Query("SELECT COUNT(id) FROM conversations WHERE queryIdentifier in (:queryIdentifier)")
    abstract fun getCountBy(queryIdentifier: DmFilter): Single<Int>

    /**
     * Lower sortId values come first, and Room invalidates this source whenever conversations
     * change.
     */
    @Transaction
    @Query("SELECT * FROM conversations WHERE queryIdentifier in (:queryIdentifier) ORDER BY sortId")
    abstract fun conversationsByQueryIdentifier(queryIdentifier: DmFilter): PagingSource<Int, Conversation>
}
