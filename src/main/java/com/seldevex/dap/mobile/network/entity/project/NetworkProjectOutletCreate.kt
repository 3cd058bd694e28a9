/*
 * Fields are pinned to fixed JSON keys by Gson SerializedName, so renaming a Kotlin property
 * leaves its serialized name unchanged; only shopNumber may be null.
 */
package com.seldevex.dap.mobile.network.entity.project

import com.google.gson.annotations.SerializedName

data class NetworkProjectOutletCreate(
    @SerializedName("brandId") val brandId: Long = 0,
    @SerializedName("addressSuggestId") val addressSuggestId: String = "",
    @SerializedName("outletName") val outletName: String = "",
    @SerializedName("shopNumber") val shopNumber: String? = ""
)
