/*
 * Gson model for one payment agreement entry. Every field is nullable, so absent or null JSON keys
 * give null instead of failing. The status value is read straight into the PaymentAgreementStatus
 * enum.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.domain.entity.enums.PaymentAgreementStatus
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrand
import java.time.ZonedDateTime

/**
 * Only brand and arbitrationState have defaults, so no no-arg constructor exists and Gson bypasses
 * these defaults.
 */
data class NetworkPaymentAgreementItem(
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("clientName")
    val clientName: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("updateDate")
    val updateDate: ZonedDateTime?,
    @SerializedName("status")
    val status: PaymentAgreementStatus?,
    @SerializedName("brand")
    val brand: NetworkProjectBrand? = null,
    @SerializedName("arbitrationState")
    val arbitrationState: String? = null
)
