/*
 * Holds one entry of the payment history as Gson reads it from JSON. Each SerializedName ties a
 * JSON key to a field, so createdAt fills date and paymentAvailabilityTime fills
 * paymentAvailableTime.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentHistoryStatus
import java.time.ZonedDateTime

/**
 * Status is read straight into the PaymentHistoryStatus enum while type stays a plain string; card
 * and paymentAvailableTime are var, so they can be reassigned after parsing.
 */
data class NetworkPaymentHistoryItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("status")
    val status: PaymentHistoryStatus?,
    @SerializedName("createdAt")
    val date: ZonedDateTime?,
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("paymentAvailabilityTime")
    var paymentAvailableTime: ZonedDateTime? = null,
    @SerializedName("card")
    var card: NetworkPaymentCardInfo? = NetworkPaymentCardInfo(),
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("text")
    val text: String? = "",
    @SerializedName("checks")
    val checks: List<NetworkPaymentCheckInfo>? = emptyList(),
    @SerializedName("paymentExecutorInformation")
    val paymentExecutorInformation: NetworkPaymentExecutorInformation? = NetworkPaymentExecutorInformation()

)
