/*
 * Holds a shift-cancellation response from JSON: a success flag, an optional message and the
 * cancelled activity items.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkCancelShiftsData(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("activities")
    val activities: List<NetworkCancelItem>? = emptyList()
)
