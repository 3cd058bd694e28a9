/*
 * Gson model carrying startTime and endTime as raw strings rather than parsed times.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkShowWithdrawalDelaySheet(
    @SerializedName("startTime") val startTime: String,
    @SerializedName("endTime") val endTime: String
)
