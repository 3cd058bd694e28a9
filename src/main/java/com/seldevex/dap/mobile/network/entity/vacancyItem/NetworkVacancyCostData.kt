/*
 * Carries a single cost value read from a network payload.
 */
package com.seldevex.dap.mobile.network.entity.vacancyItem

import com.google.gson.annotations.SerializedName

/**
 * cost stays 0.0 when the key is absent.
 */
data class NetworkVacancyCostData(
    @SerializedName("cost")
    val cost: Double = 0.0
)
