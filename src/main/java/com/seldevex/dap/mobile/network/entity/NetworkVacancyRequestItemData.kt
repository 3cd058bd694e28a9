/*
 * Carries the ids list sent inside a vacancy request; empty by default.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkVacancyRequestItemData(
    @SerializedName("ids") var ids: List<Int> = listOf()
)
