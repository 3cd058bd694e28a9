/*
 * Card record with an id, token, number and type, plus a nested NetworkUserData, mapped to JSON by
 * Gson.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.entity.NetworkUserData

/**
 * Property id defaults to zero; the nullable fields default to null, so absent keys leave them
 * unset.
 */
data class NetworkCreditCard(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("token") val token: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("user") val user: NetworkUserData? = null,
)
