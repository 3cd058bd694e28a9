/*
 * Persists a start-time range filter as a Room row tied to a parent filter through filterId. Both
 * bounds are normalised to UTC when written and again when read.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.offersFilters

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import java.time.ZoneId
import java.time.ZonedDateTime

@Entity(tableName = "time_start_filter")
data class TimeStartFilterEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,

    var filterId: Int = 0,
    var from: ZonedDateTime? = null,
    var to: ZonedDateTime? = null
) {

    companion object {
        private const val UTC = "UTC"
    }

    /**
     * Keeps the instant but changes the zone, so 10:00+02:00 is stored as 08:00Z; a null bound
     * stays null.
     */
    constructor(data: TimeStartFilter, filterId: Int): this() {
        this.filterId = filterId
        this.from = data.from?.withZoneSameInstant(ZoneId.of(UTC))
        this.to = data.to?.withZoneSameInstant(ZoneId.of(UTC))
    }

    /**
     * The returned bounds are in UTC, not the caller's original zone, and selected is always true
     * because it is not stored.
     */
    fun convertToTimeStartFilter(): TimeStartFilter {
        return TimeStartFilter(
            from = from?.withZoneSameInstant(ZoneId.of(UTC)),
            to = to?.withZoneSameInstant(ZoneId.of(UTC)),
            selected = true,
        )
    }
}
