/*
 * Room access to the notifications table, read newest first either as a live Observable list or as
 * PagingSources, optionally limited to chosen NotificationType values. Partial-entity updates
 * patch the diamond and like fields on existing rows.
 */
package com.selteza.bitclout.data.local.dao

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.selteza.bitclout.data.dto.NotificationType
import com.selteza.bitclout.data.models.BitcloutNotification
import com.selteza.bitclout.data.models.NotificationPostUpdate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

@Dao abstract class NotificationDao : BaseDao<BitcloutNotification> {
    @Query("SELECT * FROM notifications ORDER BY timestampNanos DESC")
    abstract fun getNotifications(): Observable<List<BitcloutNotification>>

    @Query("SELECT * FROM notifications ORDER BY timestampNanos DESC")
    abstract fun getAllPagedNotifications(): PagingSource<Int, BitcloutNotification>

    @ExperimentalPagingApi
    @Query(
        "SELECT * FROM notifications WHERE type IN (:filters) ORDER BY timestampNanos DESC"
    )
    /**
     * An empty filters list expands to IN () and matches no rows.
     */
    abstract fun getFilteredPagedNotifications(
        filters: List<NotificationType>
    ): PagingSource<Int, BitcloutNotification>

    @Query("DELETE FROM notifications") abstract fun deleteNotifications()

    /**
     * Only the columns present in NotificationPostUpdate are written, matched by primary key, and
     * both update methods take the same type.
     */
    @Update(entity = BitcloutNotification::class)
    abstract fun updateNotificationPostDiamonds(notification: NotificationPostUpdate): Completable

    @Update(entity = BitcloutNotification::class)
    abstract fun updateNotificationPostLike(notification: NotificationPostUpdate): Completable
}
