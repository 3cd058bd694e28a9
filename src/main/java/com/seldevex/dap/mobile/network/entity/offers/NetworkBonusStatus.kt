/*
 * Text and colours of a bonus status, all nullable strings that default to empty when their key is
 * missing.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkBonusStatus(
    @SerializedName("text")
    val text: String? ="",
    @SerializedName("textColor")
    val textColor: String? = "",
    @SerializedName("backgroundColor")
    val backgroundColor: String? = ""
)
