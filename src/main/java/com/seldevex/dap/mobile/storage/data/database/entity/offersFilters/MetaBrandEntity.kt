/*
 * Room row for one brand saved inside an offers filter, built from MetaBrandData and turned back
 * into it on read, with filterId tying the row to its filter.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.offersFilters

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaBrandData

@Entity
data class MetaBrandEntity(
    @PrimaryKey(autoGenerate = true) var autoId: Int = 0,
    @ColumnInfo(index = true) var filterId: Int = 0,
    val id: Long,
    val priority: Int,
    val name: String = "",
) {
    /**
     * autoId stays 0 here, so Room generates the key on insert.
     */
    constructor(data: MetaBrandData, filterId: Int) : this(
        filterId = filterId,
        id = data.id,
        priority = data.priority,
        name = data.name,
    )
    /**
     * Every brand read back is marked selected.
     */
    fun convertToMetaBrandData(): MetaBrandData =
        MetaBrandData(
            id = id,
            name = name,
            priority = priority,
            isSelected = true
        )
}
