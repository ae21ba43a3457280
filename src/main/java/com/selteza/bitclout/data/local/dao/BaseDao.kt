package com.selteza.bitclout.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

/**
 * REPLACE deletes any row with the same primary key and writes the new one, so fields are replaced
 * wholesale, not merged.
 */
@Dao
interface BaseDao<in T> {
    /**
     * Insert an object in the database.
     *
     * @param item the object to be inserted.
     */
    @Transaction @Insert(onConflict = OnConflictStrategy.REPLACE) fun insert(vararg item: T)

    /**
     * Insert an list of objects in the database.
     *
     * @param items the list of objects to be inserted.
     */
    @Transaction @Insert(onConflict = OnConflictStrategy.REPLACE) fun insertAll(items: List<T>)

    /**
     * Update an object from the database.
     *
     * @param item the object to be updated
     */
    @Update fun update(item: T)
}
