/*
 * Holds the "askRating" flag from JSON, with false as its default value.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkAppRatingNeedData(
    @SerializedName("askRating")
    val askRating: Boolean = false
)
