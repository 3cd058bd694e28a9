/*
 * Holds one vacancy entry as read from a network response, with each field bound to the JSON key
 * named in its @SerializedName annotation. Every constructor parameter has a default, so Kotlin
 * also generates a no-argument constructor, which Gson can use to leave absent keys at their
 * defaults. All fields are var, so any of them can be changed after parsing. The start and end
 * times, the tags, the brand and the enum fields are nested or typed values inside the same
 * payload.
 */
package com.seldevex.dap.mobile.network.entity.vacancyItem

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.RequestType
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrand
import com.seldevex.dap.mobile.network.entity.NetworkTagData
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.ArrayList

/**
 * startTime and endTime default to epoch second 0 in the device's zone, so a missing time reads as
 * 1970-01-01T00:00Z shown at the local offset rather than as null. distance, activityStatus and
 * startTimeWork default to null, while logo and salaryType are nullable but start non-null.
 */
data class NetworkRequestGroupedVacancyItem(
    @SerializedName("logo")
    var logo: String? = "",
    @SerializedName("clientId")
    var clientId: Int = 0,
    @SerializedName("clientName")
    var clientName: String = "",
    @SerializedName("categoryName")
    var categoryName: String = "",
    @SerializedName("address")
    var address: String = "",
    @SerializedName("distance")
    var distance: Double? = null,
    @SerializedName("cost")
    var cost: Double = 0.0,
    @SerializedName("categoryId")
    var categoryId: Int = 0,
    @SerializedName("positionName")
    var positionName: String = "",
    @SerializedName("countRequest")
    var countRequest: Int = 0,
    @SerializedName("uuidCode")
    var uuidCode: String = "",
    @SerializedName("access")
    var access: Boolean = false,
    @SerializedName("vacancyId")
    var vacancyId: Int = 0,
    @SerializedName("activityId")
    var activityId: Int = 0,
    @SerializedName("startTime")
    var startTime: ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(0), ZoneId.systemDefault()),
    @SerializedName("endTime")
    var endTime: ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(0), ZoneId.systemDefault()),
    @SerializedName("requestType")
    var requestType: RequestType = RequestType.UNDEFINDED,
    @SerializedName("tags")
    var tags: List<NetworkTagData> = ArrayList(),
    @SerializedName("salaryType")
    var salaryType: SalaryType? = SalaryType.NORMAL,
    @SerializedName("activityStatus")
    var activityStatus: WorkStatus? = null,
    @SerializedName("brand")
    var brand: NetworkProjectBrand = NetworkProjectBrand(),
    @SerializedName("startTimeWork")
    var startTimeWork: ZonedDateTime? = null
)
