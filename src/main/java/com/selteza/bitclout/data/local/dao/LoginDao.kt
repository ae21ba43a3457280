/*
 * Room access to stored logins keyed by publicKey, with a single lookup, a full list and a
 * blocking delete per key.
 */
package com.selteza.bitclout.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.selteza.bitclout.data.models.Login
import io.reactivex.rxjava3.core.Single

@Dao abstract class LoginDao : BaseDao<Login> {
    /**
     * The Single fails when no row matches.
     */
    @Query("SELECT * FROM login WHERE publicKey IS (:publicKey)")
    abstract fun getLogin(publicKey: String): Single<Login>

    @Query("SELECT * FROM login") abstract fun getAllLogins(): Single<List<Login>>

    @Query("DELETE FROM login WHERE publicKey IS (:pubKey)")
    abstract fun deleteLoginForPublicKey(pubKey: String)
}
