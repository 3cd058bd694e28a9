package com.seldevex.dap.mobile.core.domain.entity.models.user

import com.google.gson.annotations.SerializedName

/**
 * Data class for sending a request to add a new user rate
 *
 * @param activityId Activity id
 * @param rating Rate
 * @param description Description
 */
data class RatingRequest(
    @SerializedName("activityId")
    val activityId: Int,
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("description")
    val description: String,
)
