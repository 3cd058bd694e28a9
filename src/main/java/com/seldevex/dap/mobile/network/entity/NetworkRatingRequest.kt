/*
 * Gson model that pairs an activity id with a rating and a description text.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkRatingRequest(
    @SerializedName("activityId") val activityId: Int,
    @SerializedName("rating") val rating: Int,
    @SerializedName("description") val description: String
)
