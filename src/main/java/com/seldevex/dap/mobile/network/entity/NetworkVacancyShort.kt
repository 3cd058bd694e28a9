/*
 * Short form of a vacancy read from JSON: its id, start and end times with a time zone name, cost,
 * and salary type.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import java.util.Date

/**
 * Salary type defaults to NORMAL but is nullable, so it can still hold null.
 */
data class NetworkVacancyShort(
    @SerializedName("vacancyId") var vacancyId: Int = 0,
    @SerializedName("startTime") var startTime: Date = Date(),
    @SerializedName("endTime") var endTime: Date = Date(),
    @SerializedName("timeZone") var timeZone: String = "",
    @SerializedName("cost") var cost: Double = 0.0,
    @SerializedName("salaryType") var salaryType: SalaryType? = SalaryType.NORMAL,
    @SerializedName("costForAllDay") var costForAllDay: Double = 0.0
)
