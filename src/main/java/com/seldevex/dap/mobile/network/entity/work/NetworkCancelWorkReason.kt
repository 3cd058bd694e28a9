/*
 * A body explaining why an activity's work is cancelled, with the activity id, reason text and an
 * optional comment.
 */
package com.seldevex.dap.mobile.network.entity.work

import com.google.gson.annotations.SerializedName

data class NetworkCancelWorkReason(
    @SerializedName("activityId")
    val activityId: Int = 0,
    @SerializedName("reason")
    val reason: String = "",
    @SerializedName("comment")
    val comment: String? = null
)
