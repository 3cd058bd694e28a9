/*
 * Stores one exclusion filter's id and name under a parent filterId and converts it back to
 * ExclusionFilterData.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.offersFilters

import com.seldevex.dap.mobile.core.domain.entity.models.filters.ExclusionFilterData

data class ExclusionFilterEntity(
    var autoId: Int = 0,
    var filterId: Int = 0,
    val id: Long,
    val name: String = ""
) {

    constructor(data: ExclusionFilterData, filterId: Int) : this(
        filterId = filterId,
        id = data.id,
        name = data.name,
    )

    /**
     * isSelected is not stored, so every restored item has it set to true.
     */
    fun convertToExclusionFilterData(): ExclusionFilterData {
        return ExclusionFilterData(
            id = this.id,
            name = this.name,
            isSelected = true
        )
    }
}
