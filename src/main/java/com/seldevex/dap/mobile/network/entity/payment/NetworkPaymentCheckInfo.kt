/*
 * Gson model for a check. Every parameter has a default, so a no-arg constructor exists and keys
 * missing from the JSON keep 0 or an empty string.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName

data class NetworkPaymentCheckInfo(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("amount")
    val amount: Int = 0,
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("fiscalId")
    val fiscalId: String = ""
)
