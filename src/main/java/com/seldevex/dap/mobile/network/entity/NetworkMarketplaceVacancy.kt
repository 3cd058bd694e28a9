/*
 * Gson-mapped form of one marketplace vacancy, each property bound to its JSON key by
 * @SerializedName. Every parameter has a default, so Kotlin emits a no-argument constructor and
 * keys missing from the JSON keep these defaults.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkMarketplaceVacancy(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("brandName")
    val brandName: String = "",
    @SerializedName("distance")
    val distance: Double = 0.0,
    @SerializedName("categoryName")
    val categoryName: String = "",
    @SerializedName("address")
    val address: String = "",
    @SerializedName("costMonth")
    val costMonth: NetworkMarketplaceVacancyCostMonth = NetworkMarketplaceVacancyCostMonth(),
    @SerializedName("scheduleName")
    val scheduleName: String = "",
    @SerializedName("isResponded")
    val isResponded: Boolean = false,
    @SerializedName("date")
    val date: String = "",
)
