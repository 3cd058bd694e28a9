/*
 * Wraps an "items" array whose elements share the banner data shape; empty by default.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

data class NetworkReferralItems(
    @SerializedName("items") val items: List<NetworkReferralBannerData> = emptyList()
)
