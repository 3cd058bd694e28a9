package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.LocationStatus

/**
 * Last known position of an executor on a vacancy.
 */
data class NetworkUserLocationData(
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("middleName")
    val middleName: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("rating")
    val rating: Double? = null,
    @SerializedName("status")
    val status: LocationStatus? = null,
    @SerializedName("updateTime")
    val updateTime: String? = null,
    @SerializedName("activityId")
    val activityId: Int = 0,
    @SerializedName("vacancyId")
    val vacancyId: Int = 0,
)
