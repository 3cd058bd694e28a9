/*
 * Gson maps the JSON keys "length" and "vacancyList" onto count and items.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkListVacancyRequests(
    @SerializedName("length")
    var count: Int,
    @SerializedName("vacancyList")
    var items: List<NetworkVacancyRequestItem>
)
