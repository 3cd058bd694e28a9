/*
 * Holds card fields that Gson maps to JSON by the annotated keys.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName

/**
 * Property expiresAt uses JSON key expiresOn, and every field defaults to an empty string.
 */
data class NetworkAddCardData(
    @SerializedName("wallet") val wallet: String = "",
    @SerializedName("number") val number: String = "",
    @SerializedName("expiresOn") val expiresAt: String? = "",
    @SerializedName("owner") val owner: String? = "",
)
