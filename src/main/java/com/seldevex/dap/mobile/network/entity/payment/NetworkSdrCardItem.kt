/*
 * Gson model of a payment card as the API returns it.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName

/**
 * The JSON token field maps to uuid, and the nullable fields may hold an explicit null despite
 * their empty-string defaults.
 */
data class NetworkSdrCardItem(
    @SerializedName("token") val uuid: String = "",
    @SerializedName("number") val openCardNumber: String? ="",
    @SerializedName("expiresOn") val expiredAt: String? = "",
    @SerializedName("typePay") val paymentSystem: String? ="",
    @SerializedName("user") val user: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("owner") val owner: String? = ""
)
