/*
 * Holds the display data for one client banner.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

/**
 * Colours and dates are plain strings, parsed nowhere here; picture, link and inApp are nullable
 * despite their defaults.
 */
data class ClientBannerItem(
    val id: Int = 0,
    val backgroundColor: String = "",
    val textColor: String = "",
    val closeColor: String = "",
    val text: String = "",
    val picture: String? = "",
    val link: String? = "",
    val inApp: Boolean? = false,
    val startDate: String? = null,
    val endDate: String? = null
)
