/*
 * Gson model of one detailed marketplace vacancy. Every constructor parameter has a default, so
 * Kotlin also generates a no-argument constructor. Keys missing from the JSON then keep their
 * defaults: null, or 0L for id.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: "costMonth" fills constMonth,
 * "descriptionFields" fills descriptionField, and "descriptionRaw" fills descriptionString.
 */
data class NetworkMarketplaceDetailedVacancy(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("brandName")
    val brandName: String? = null,
    @SerializedName("categoryName")
    val categoryName: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("costMonth")
    val constMonth: NetworkMarketplaceVacancyCostMonth? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("fields")
    val fields: List<NetworkField>? = null,
    @SerializedName("descriptionFields")
    val descriptionField: List<NetworkField>? = null,
    @SerializedName("descriptionRaw")
    val descriptionString: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("isResponded")
    val isResponded: Boolean? = null,
    @SerializedName("distance")
    val distance: Double? = null,
    @SerializedName("keySkills")
    val keySkills: List<String>? = null
)
