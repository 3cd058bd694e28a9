package com.seldevex.dap.mobile.core.domain.entity.models.filter

import com.seldevex.dap.mobile.core.domain.entity.enums.AvailableTasksFilter

/**
 * The filter chosen on the available tasks list.
 */
data class AvailableTasksFilterData(
    var type: AvailableTasksFilter? = null
)
