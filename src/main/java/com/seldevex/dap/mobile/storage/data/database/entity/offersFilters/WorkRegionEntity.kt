/*
 * Persists one selected work region for a parent filter as a Room row and turns it back into a
 * domain WorkRegion.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.offersFilters

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion

@Entity
data class WorkRegionEntity(
    @PrimaryKey(autoGenerate = true) var autoId: Int = 0,

    val id: Int,
    var filterId: Int = 0,
    val name: String
) {

    /**
     * autoId stays 0 so Room generates it on insert.
     */
    constructor(data: WorkRegion, filterId: Int): this(
        id = data.id,
        filterId = filterId,
        name = data.name,
    )

    /**
     * Restored regions are always marked selected.
     */
    fun convertToWorkRegion(): WorkRegion {
        return WorkRegion(
            id = this.id,
            name = this.name,
            selected = true,
        )
    }
}
