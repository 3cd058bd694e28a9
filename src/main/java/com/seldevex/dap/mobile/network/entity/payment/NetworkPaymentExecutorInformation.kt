/*
 * Gson model for executor details: period dates, organization, category and brand. Each field is
 * nullable and defaults to null. brand holds the structured NetworkProjectBrand, while brandText
 * is a separate plain string.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrand
import java.time.ZonedDateTime

data class NetworkPaymentExecutorInformation(
    @SerializedName("startDate")
    val startDate: ZonedDateTime? = null,
    @SerializedName("endDate")
    val endDate: ZonedDateTime? = null,
    @SerializedName("organizationName")
    val organizationName: String? = null,
    @SerializedName("categoryName")
    val categoryName: String? = null,
    @SerializedName("brand")
    val brand: NetworkProjectBrand? = null,
    @SerializedName("brandText")
    val brandText: String? = null
)
