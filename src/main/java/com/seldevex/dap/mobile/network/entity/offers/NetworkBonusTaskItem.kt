/*
 * One entry of NetworkBonusItem.tasks. Its status is a plain string, not a NetworkBonusStatus, and
 * a missing date defaults to construction time.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class NetworkBonusTaskItem(
    @SerializedName("date")
    val date: ZonedDateTime? = ZonedDateTime.now(),
    @SerializedName("brandName")
    val brandName: String? = "",
    @SerializedName("address")
    val address: String? = "",
    @SerializedName("status")
    val status: String? = ""
)
