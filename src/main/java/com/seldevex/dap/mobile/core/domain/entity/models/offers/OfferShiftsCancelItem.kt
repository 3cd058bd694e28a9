/*
 * Holds a Gson-mapped cancelled flag and a nullable Long activity id that defaults to null.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import com.google.gson.annotations.SerializedName

data class OfferShiftsCancelItem(
    @SerializedName("cancelled")
    val cancelled: Boolean = false,

    @SerializedName("activityId")
    val activityId: Long? = null
)
