/*
 * Holds at most one projects filter. saveFilter empties projects_filter_table before inserting;
 * getFilter returns the first row, or null if the table is empty.
 */
package com.seldevex.dap.mobile.storage.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldevex.dap.mobile.storage.data.database.entity.filter.ProjectsFilterEntity

@Dao
abstract class ProjectsFilterDao {
    @Query("SELECT * FROM projects_filter_table")
    abstract fun getAll(): List<ProjectsFilterEntity>

    @Query("DELETE FROM projects_filter_table")
    abstract fun cleanFilters()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFilter(filter: ProjectsFilterEntity)

    /**
     * Without the delete, a filter with a different key would be added beside the old one, and
     * getFilter could return either.
     */
    open fun saveFilter(filter: ProjectsFilterEntity) {
        cleanFilters()
        insertFilter(filter)
    }

    fun getFilter() = getAll().firstOrNull()
}
