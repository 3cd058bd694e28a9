/*
 * Carries a banner title, body text and two colours kept as hex strings; nothing here parses or
 * checks them.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

data class NetworkReferralBannerData(
    @SerializedName("title") val title: String? = "",
    @SerializedName("content") val content: String? = "",
    @SerializedName("textHexColor") val textHexColor: String? = "",
    @SerializedName("backgroundHexColor") val backgroundHexColor: String? = ""
)
