package com.seldevex.dap.mobile.core.domain.entity.models.filter

import com.seldevex.dap.mobile.core.domain.entity.enums.DirectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.OrderByType

/**
 * How the client's project list is sorted and whether projects without shifts are shown.
 */
data class ProjectsFilterData(
    var orderBy: String? = OrderByType.ALPHABET.value,
    var direction: String? = DirectionType.ASC.value,
    var showWithNoShifts: Boolean = false
)
