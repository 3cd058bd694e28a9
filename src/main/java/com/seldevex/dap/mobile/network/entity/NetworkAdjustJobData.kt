/*
 * Gson body holding hours, comment text and a break time, where break time defaults to zero when
 * not passed.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkAdjustJobData(
    @SerializedName("hour")
    val hour: Int,
    @SerializedName("comments")
    val comments: String,
    @SerializedName("breakTime")
    val breakTime: Int = 0
)
