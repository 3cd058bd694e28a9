/*
 * Keeps at most one PeformerEntity. saveData deletes all rows and then inserts the given one;
 * getData returns the first row, or null when none is stored.
 */
package com.seldevex.dap.mobile.storage.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldevex.dap.mobile.storage.data.database.entity.user.PeformerEntity

@Dao
abstract class PerformerDao {
    @Query("SELECT * FROM performer")
    abstract fun getAll(): List<PeformerEntity>

    @Query("DELETE FROM performer")
    abstract fun cleanData()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUser(user: PeformerEntity)

    open fun saveData(user: PeformerEntity) {
        cleanData()
        insertUser(user)
    }

    fun getData() = getAll().firstOrNull()
}
