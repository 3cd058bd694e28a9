/*
 * Gson model for card details, with every property defaulting to an empty string.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName

data class NetworkPaymentCardInfo(
    @SerializedName("expiresOn")
    val expiresOn: String? = "",
    @SerializedName("number")
    val number: String? = "",
    @SerializedName("typePay")
    val typePay: String? = ""
)
