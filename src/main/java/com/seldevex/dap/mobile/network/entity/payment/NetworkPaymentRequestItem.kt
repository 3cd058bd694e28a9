/*
 * Describes one payment request read from JSON through Gson, with createdAt mapped onto date.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * Every field has a default, so the class can be built with no arguments; date then takes the
 * current time.
 */
data class NetworkPaymentRequestItem(
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("uuid")
    val uuid: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("executorCardId")
    val executorCardId: String? = "",
    @SerializedName("createdAt")
    val date: ZonedDateTime? = ZonedDateTime.now(),
    @SerializedName("amount")
    val amount: Int? = 0,
    @SerializedName("entityId")
    val entityId: Int? = 0,
    @SerializedName("card")
    var card: NetworkPaymentCardInfo? = NetworkPaymentCardInfo()
)
