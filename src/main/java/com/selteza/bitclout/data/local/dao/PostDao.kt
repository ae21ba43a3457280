/*
 * Room access to posts grouped by queryIdentifier, with each group pageable newest first or by its
 * stored index_in_query_identifier. Groups are cleared either blocking or as a Completable,
 * appended through insertAllIgnoreConflicts, and patched per post through partial diamond and like
 * updates.
 */
package com.selteza.bitclout.data.local.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.selteza.bitclout.data.models.Post
import com.selteza.bitclout.data.models.PostDiamonds
import com.selteza.bitclout.data.models.PostLike
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

@Dao abstract class PostDao : BaseDao<Post> {
    @Transaction
    @Query(
        "SELECT * FROM posts WHERE queryIdentifier in (:queryIdentifier) ORDER BY timestampNanos DESC"
    )
    abstract fun postsByQueryIdentifier(
        queryIdentifier: String
    ): PagingSource<Int, Post>

    @Transaction
    @Query(
        "SELECT * FROM posts WHERE queryIdentifier in (:queryIdentifier) ORDER by index_in_query_identifier ASC"
    )
    abstract fun postsByQueryIdentifierIndexOrder(
        queryIdentifier: String
    ): PagingSource<Int, Post>

    /**
     * Runs on the calling thread, which Room rejects on the main thread, while
     * deleteByQueryIdentifierCompletable issues the same delete lazily.
     */
    @Query("DELETE FROM posts WHERE queryIdentifier = (:queryIdentifier)")
    abstract fun deleteByQueryIdentifier(queryIdentifier: String): Unit

    /**
     * Writes only the columns of PostDiamonds to the row with the same key.
     */
    @Update(entity = Post::class)
    abstract fun updatePostDiamonds(post: PostDiamonds): Completable

    @Update(entity = Post::class)
    abstract fun updatePostLike(post: PostLike): Completable

    @Query(
        "DELETE FROM posts WHERE queryIdentifier = (:queryIdentifier)"
    )
    abstract fun deleteByQueryIdentifierCompletable(
        queryIdentifier: String
    ): Completable

    /**
     * Unlike the REPLACE inserts in BaseDao, rows whose key already exists are left unchanged.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAllIgnoreConflicts(items: List<Post>)

    @Query("SELECT * FROM posts WHERE postId IS (:postId)")
    abstract fun getPosts(postId: String): Observable<List<Post>>

    /**
     * Blocking; when the identifier has no rows, MAX is NULL and reads as 0.
     */
    @Query("SELECT MAX(index_in_query_identifier) FROM posts WHERE queryIdentifier IS (:queryIdentifier)")
    abstract fun getMaxIndexForQueryIdentifier(queryIdentifier: String): Int

    @Query("DELETE FROM posts") abstract fun clearAll()
}
