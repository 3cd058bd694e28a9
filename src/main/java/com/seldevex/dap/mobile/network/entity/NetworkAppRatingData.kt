/*
 * Pairs a name and a comment string for Gson, both defaulting to empty strings.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkAppRatingData(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("comment")
    val comment: String = ""
)
