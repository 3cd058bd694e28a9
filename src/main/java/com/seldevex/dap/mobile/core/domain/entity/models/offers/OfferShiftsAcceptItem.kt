/*
 * Holds a Gson-mapped availability flag, a nullable activity id and a vacancy id.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import com.google.gson.annotations.SerializedName

/**
 * Only activityId defaults to null, so readers must handle its absence.
 */
data class OfferShiftsAcceptItem(
    @SerializedName("available")
    val available: Boolean = false,

    @SerializedName("activityId")
    val activityId: Int? = null,

    @SerializedName("vacancyId")
    val vacancyId: Int = 0
)
