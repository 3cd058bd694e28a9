/*
 * Maps the JSON key "cityGroupId" to a Long id that defaults to zero.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkCityGroup(
    @SerializedName("cityGroupId")
    val id: Long = 0
)
