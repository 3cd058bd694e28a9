/*
 * Value holding an id, text, nullable image and deeplink, three integer colors and an optional
 * flag.
 */
package com.seldevex.dap.mobile.uikit.screens.project.data

data class BannerItem(
    val id: Int = 0,
    val text: String = "",
    val image: String? = "",
    val closeColor: Int = 0,
    val textColor: Int = 0,
    val backgroundColor: Int = 0,
    val deeplink: String? = null,
    val inApp: Boolean? = null
)
