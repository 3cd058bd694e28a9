/*
 * Keeps a projects filter as flat, non-null fields and converts it to and from ProjectsFilterData.
 */
package com.seldevex.dap.mobile.storage.data.database.entity.filter

import com.seldevex.dap.mobile.core.domain.entity.models.filter.ProjectsFilterData

data class ProjectsFilterEntity(
    var orderBy: String = "",
    var direction: String = "",
    var showWithNoShifts: Boolean = false
) {

    /**
     * A null orderBy or direction is stored as an empty string. toFilterData copies it back
     * unchanged, so it returns as "" rather than null.
     */
    constructor(data: ProjectsFilterData) : this() {
        this.orderBy = data.orderBy ?: ""
        this.direction = data.direction ?: ""
        this.showWithNoShifts = data.showWithNoShifts
    }

    fun toFilterData(): ProjectsFilterData {
        return ProjectsFilterData().apply {
            this.orderBy = this@ProjectsFilterEntity.orderBy
            this.direction = this@ProjectsFilterEntity.direction
            this.showWithNoShifts = this@ProjectsFilterEntity.showWithNoShifts
        }
    }
}
