/*
 * Holds a card's identifier, visible number, expiry, type and owner, mapped to JSON by Gson
 * annotations.
 */
package com.seldevex.dap.mobile.network.entity.payment

import com.google.gson.annotations.SerializedName

/**
 * Property uuid uses JSON key id and expiresAt uses expiresOn; type and owner default to null.
 */
data class NetworkCardData(
    @SerializedName("id") val uuid: String = "",
    @SerializedName("openNumber") val openNumber: String = "",
    @SerializedName("expiresOn") val expiresAt: String = "",
    @SerializedName("type") val type: String? = null,
    @SerializedName("owner") val owner: String? = null,
)
