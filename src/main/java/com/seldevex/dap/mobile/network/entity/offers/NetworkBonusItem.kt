/*
 * Gson model of one bonus offer read from the network: display fields, a nested NetworkBonusStatus
 * and a list of NetworkBonusTaskItem entries, each bound to its JSON key by @SerializedName.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and JSON keys that are
 * absent keep these defaults. endDate defaults to ZonedDateTime.now(), evaluated anew at each
 * construction, so a missing date reads as the moment the object was built.
 */
data class NetworkBonusItem(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("endDate")
    val endDate: ZonedDateTime? = ZonedDateTime.now(),
    @SerializedName("status")
    val status: NetworkBonusStatus? = NetworkBonusStatus(),
    @SerializedName("startGradient")
    val startGradient: String? = "",
    @SerializedName("endGradient")
    val endGradient: String? = "",
    @SerializedName("textColor")
    val textColor: String? = "",
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("sum")
    val sum: Int? = 0,
    @SerializedName("allCondition")
    val allCondition: Int? = 0,
    @SerializedName("doneCondition")
    val doneCondition: Int? = 0,
    @SerializedName("text")
    val text: String? = "",
    @SerializedName("deeplink")
    val deeplink: String? = "",
    @SerializedName("detailTitle")
    val detailTitle: String? = "",
    @SerializedName("detailText")
    val detailText: String? = "",
    @SerializedName("actionButtonTitle")
    val actionButtonTitle: String? = "",
    @SerializedName("tasks")
    val tasks: List<NetworkBonusTaskItem>? = listOf()
)
