/*
 * Holds one offer entry as it arrives from the network, and Gson fills each property from the JSON
 * key named in its annotation. Every parameter has a default, so Kotlin also generates a
 * no-argument constructor. Keys missing from the payload then keep those defaults. The tags, quick
 * filters, stations, coefficients and brand come from other network entity classes.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrand
import com.seldevex.dap.mobile.network.entity.NetworkTagData
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Non-null fields cannot tell an absent key from a real zero or blank. For example, cost, costMin,
 * costMax, costForAllDay and distance all read 0.0 either way, and isAvailable and access read
 * false. timeStart and timeEnd fall back to the epoch instant in the device's default zone, so the
 * rendered wall-clock time depends on where the app runs. The trailing nullable vals, from
 * itemCost through salaryCalculatorUrl, stay null when absent, so callers must null-check them
 * before use.
 */
data class NetworkOffersItem(
    @SerializedName("logo")
    var logo: String = "",

    @SerializedName("clientId")
    var clientId: Int = 0,

    @SerializedName("vacancyId")
    var vacancyId: Int = 0,

    @SerializedName("projectId")
    var projectId: Int = 0,

    @SerializedName("clientName")
    var clientName: String = "",

    @SerializedName("categoryName")
    var categoryName: String = "",

    @SerializedName("address")
    var address: String = "",

    @SerializedName("distance")
    var distance: Double = 0.0,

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

    @SerializedName("tags")
    var tags: List<NetworkTagData> = ArrayList(),

    @SerializedName("quickFilters")
    var quickFilters: List<NetworkOffersQuickFilterItem> = ArrayList(),

    @SerializedName("stations")
    var stations: List<NetworkOffersStationItem> = ArrayList(),

    @SerializedName("cost")
    var cost: Double = 0.0,

    @SerializedName("costMax")
    var costMax: Double = 0.0,

    @SerializedName("costMin")
    var costMin: Double = 0.0,

    @SerializedName("latitude")
    var latitude: Double = 0.0,

    @SerializedName("longitude")
    var longitude: Double = 0.0,

    @SerializedName("brand")
    var brand: NetworkProjectBrand = NetworkProjectBrand(),

    @SerializedName("costForAllDay")
    var costForAllDay: Double = 0.0,

    @SerializedName("timeStart")
    var timeStart: ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(0L), ZoneId.systemDefault()),

    @SerializedName("timeEnd")
    var timeEnd: ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(0L), ZoneId.systemDefault()),

    @SerializedName("allHours")
    var allHours: Int = 0,

    @SerializedName("isAvailable")
    var isAvailable: Boolean = false,

    @SerializedName("salaryType")
    var salaryType: SalaryType = SalaryType.NORMAL,

    @SerializedName("itemCost")
    val itemCost: Double? = null,

    @SerializedName("itemsIncluded")
    val itemsIncluded: Int? = null,

    @SerializedName("taskInfoItemsText")
    val taskInfoItemsText: String? = null,

    @SerializedName("increasingCoefficients")
    val increasingCoefficients: List<NetworkOffersCoefficient>? = null,

    @SerializedName("unitCodeShort")
    val unitCodeShort: String? = null,

    @SerializedName("salaryCalculatorUrl")
    val salaryCalculatorUrl: String? = null
)
