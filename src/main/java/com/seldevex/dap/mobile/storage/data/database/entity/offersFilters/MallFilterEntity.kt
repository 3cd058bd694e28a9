/*
 * Stores one mall's id and name under a parent filterId and converts it back to MallData.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.offersFilters

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData

data class MallFilterEntity(
    var autoId: Int = 0,
    var filterId: Int = 0,
    val id: Long,
    val name: String = ""
) {

    constructor(data: MallData, filterId: Int) : this(
        filterId = filterId,
        id = data.id,
        name = data.name,
    )

    /**
     * isSelected is not stored, so every rebuilt MallData has it set to true.
     */
    fun convertToMallData(): MallData {
        return MallData(
            id = this.id,
            name = this.name,
            isSelected = true
        )
    }
}
