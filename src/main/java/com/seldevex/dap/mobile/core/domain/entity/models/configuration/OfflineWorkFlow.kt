/*
 * Carries one Gson-mapped integer, read from the distance key and defaulting to zero.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName

data class OfflineWorkFlow (
    @SerializedName("distance")
    val distance: Int = 0
)
