/*
 * Monthly pay range of a vacancy, given as lower and upper bounds that each default to 0.0.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkMarketplaceVacancyCostMonth(
    @SerializedName("from")
    val from: Double = 0.0,
    @SerializedName("to")
    val to: Double = 0.0
)
