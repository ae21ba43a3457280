/*
 * Room access to cached users keyed by publicKey, with a live per-user Observable, a one-shot full
 * list and a blocking delete.
 */
package com.selteza.bitclout.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.selteza.bitclout.data.models.User
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

@Dao abstract class UserDao : BaseDao<User> {
    /**
     * Re-emits whenever the users table changes.
     */
    @Query("SELECT * FROM users WHERE publicKey IS (:publicKey)")
    abstract fun getUser(publicKey: String): Observable<User>

    @Query("SELECT * FROM users") abstract fun getAllUsers(): Single<List<User>>

    @Query("DELETE FROM users WHERE publicKey IS (:pubKey)")
    abstract fun deleteUserForPublicKey(pubKey: String)
}
