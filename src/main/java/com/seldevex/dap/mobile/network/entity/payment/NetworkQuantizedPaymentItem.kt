/*
 * Gson model for a single payment transaction inside the NetworkQuantizedPayments list.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * Every parameter has a default, so a field missing from the JSON keeps it; date falls back to the
 * time of construction.
 */
data class NetworkQuantizedPaymentItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("date")
    val date: ZonedDateTime = ZonedDateTime.now(),
    @SerializedName("amount")
    val amount: Double = 0.0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("text")
    val text: String = ""
)
