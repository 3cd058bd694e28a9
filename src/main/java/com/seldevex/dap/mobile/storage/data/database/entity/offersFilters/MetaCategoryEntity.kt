/*
 * Room row for one category saved inside an offers filter, built from MetaCategoryData and turned
 * back into it on read, with filterId tying the row to its filter.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.offersFilters

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData

@Entity
data class MetaCategoryEntity(
    @PrimaryKey(autoGenerate = true) var autoId: Int = 0,
    @ColumnInfo(index = true) var filterId: Int = 0,
    val id: Long,
    val priority: Int,
    val name: String = "",
) {
    /**
     * autoId stays 0 here, so Room generates the key on insert.
     */
    constructor(data: MetaCategoryData, filterId: Int) : this(
        filterId = filterId,
        id = data.id,
        priority = data.priority,
        name = data.name,
    )
    /**
     * Every category read back is marked selected.
     */
    fun convertToMetaCategoryData(): MetaCategoryData =
        MetaCategoryData(
            id = id,
            name = name,
            priority = priority,
            isSelected = true
        )
}
