package com.seldevex.dap.mobile.storage.data.database.entity.filter

import com.seldevex.dap.mobile.core.domain.entity.enums.AvailableTasksFilter
import com.seldevex.dap.mobile.core.domain.entity.models.filter.AvailableTasksFilterData

data class AvailableTasksFilterEntity(
    var type: String = ""
) {

    constructor(data: AvailableTasksFilterData) : this() {
        // A null type is stored as an empty string.
        this.type = data.type?.name ?: ""
    }

    fun toAvailableTasksFilter(): AvailableTasksFilterData {
        return AvailableTasksFilterData().apply {
            // valueOf throws IllegalArgumentException for any string that is not a constant name;
            // the empty string stored for a null type is read back as null.
            this.type = if (this@AvailableTasksFilterEntity.type.isEmpty()) null
            else AvailableTasksFilter.valueOf(this@AvailableTasksFilterEntity.type)
        }
    }
}
