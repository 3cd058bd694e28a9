/*
 * Result of a cancel request: cancelled defaults to false and activityId to null when their keys
 * are absent.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkCancelItem(
    @SerializedName("cancelled")
    val cancelled: Boolean = false,
    @SerializedName("activityId")
    val activityId: Long? = null,
)
