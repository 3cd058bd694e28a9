/*
 * Gson model of a suggested vacancy: its id, optional start and end times, salary type (default
 * NORMAL) and cost.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType

import java.time.ZonedDateTime

data class NetworkSuggestVacancy(
    @SerializedName("vacancyId") val vacancyId: Int = 0,
    @SerializedName("startTime") val startTime: ZonedDateTime? = null,
    @SerializedName("endTime") val endTime: ZonedDateTime? = null,
    @SerializedName("salaryType") val salaryType: SalaryType = SalaryType.NORMAL,
    @SerializedName("cost") val cost: Double = 0.0
)
