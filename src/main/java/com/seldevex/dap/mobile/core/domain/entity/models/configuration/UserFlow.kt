/*
 * Holds one optional zone type, which Gson reads from the JSON key calendarDialog.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.UserFlowZoneType

data class UserFlow(
    @SerializedName("calendarDialog")
    val calendarDialog: UserFlowZoneType? = null,
)
