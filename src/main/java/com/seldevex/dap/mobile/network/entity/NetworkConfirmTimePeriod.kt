/*
 * Carries a confirmation period in whole hours, defaulting to zero.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkConfirmTimePeriod(
    @SerializedName(value = "hours")
    val hours: Int = 0
)
