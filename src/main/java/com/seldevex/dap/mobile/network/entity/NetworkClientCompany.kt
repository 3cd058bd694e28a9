/*
 * Holds a client company record that Gson fills from JSON keys, with a default for every property.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

/**
 * The prescreeningAvailable key maps to preScreening, and the two nullable flags still need null
 * checks.
 */
data class NetworkClientCompany(
    @SerializedName(value = "name")
    val name: String = "",
    @SerializedName(value = "id")
    val id: Int = 0,
    @SerializedName(value = "orgId")
    val orgId: String = "",
    @SerializedName(value = "prescreeningAvailable")
    val preScreening: Boolean = false,
    @SerializedName(value = "isRetailOutletEnabled")
    val isRetailOutletEnabled: Boolean? = false,
    @SerializedName(value = "qrFlowEnabled")
    val qrFlowEnabled: Boolean? = false
)
