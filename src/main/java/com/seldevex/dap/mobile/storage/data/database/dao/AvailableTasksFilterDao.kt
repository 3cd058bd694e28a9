/*
 * Stores one available-tasks filter. saveFilter deletes every row and inserts the given one;
 * getFilter reads all rows and returns the first, or null when nothing has been saved.
 */
package com.seldevex.dap.mobile.storage.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldevex.dap.mobile.storage.data.database.entity.filter.AvailableTasksFilterEntity

@Dao
abstract class AvailableTasksFilterDao {
    @Query("SELECT * FROM available_tasks_filter_table")
    abstract fun getAll(): List<AvailableTasksFilterEntity>

    @Query("DELETE FROM available_tasks_filter_table")
    abstract fun cleanFilters()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFilter(filter: AvailableTasksFilterEntity)

    open fun saveFilter(filter: AvailableTasksFilterEntity) {
        cleanFilters()
        insertFilter(filter)
    }

    fun getFilter() = getAll().firstOrNull()
}
