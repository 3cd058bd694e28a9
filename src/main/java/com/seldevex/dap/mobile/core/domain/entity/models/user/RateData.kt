package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.google.gson.annotations.SerializedName

/**
 * @param rate The value of user rate
 */
data class RateData(
    @SerializedName("rate")
    val rate: Double = 0.0
)
