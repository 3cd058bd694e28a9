/*
 * Two location statuses that Gson maps from "Available" and "Not available"; the second string
 * contains a space.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class LocationStatus(val value: String) {
    @SerializedName("Available") AVAILABLE("Available"),
    @SerializedName("Not available") NOT_AVAILABLE("Not available"),
}
