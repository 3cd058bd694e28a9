package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Banners shown in a list, and the list position they are shown at.
 */
data class NetworkBanners(
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("banners")
    val banners: List<NetworkBanner> = emptyList(),
)
