/*
 * Persists a duration range filter as a Room row tied to a parent filter through filterId, and
 * rebuilds the domain TimeDurationFilter from it.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.offersFilters

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter

@Entity(tableName = "time_duration_filter")
data class TimeDurationFilterEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,

    var filterId: Int = 0,
    var from: Int? = null,
    var to: Int? = null
) {
    /**
     * Leaves id at 0 so Room assigns a new key on insert.
     */
    constructor(data: TimeDurationFilter, filterId: Int): this() {
        this.filterId = filterId
        this.from = data.from
        this.to = data.to
    }

    /**
     * No selected column is stored, so every restored filter comes back with selected set to true.
     */
    fun convertToTimeDurationFilter(): TimeDurationFilter {
        return TimeDurationFilter(
            from = from,
            to = to,
            selected = true,
        )
    }
}
