/*
 * Holds the filter settings for the project list, mapped by Gson: sort key, sort direction, and
 * whether projects with no shifts are shown.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.DirectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.OrderByType

/**
 * The sort fields store the enums' string values, so by default the list sorts by
 * OrderByType.ALPHABET in DirectionType.ASC order.
 */
class NetworkProjectsFilterData(
    @SerializedName("orderBy")
    var orderBy: String? = OrderByType.ALPHABET.value,

    @SerializedName("direction")
    var direction: String? = DirectionType.ASC.value,

    @SerializedName("showWithNoShifts")
    var showWithNoShifts: Boolean = false
)
