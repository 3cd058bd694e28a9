/*
 * Banner title, body text and hex colour strings, each defaulting to empty.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class ReferralBannerData(
    val title: String = "",
    val content: String = "",
    val textHexColor: String = "",
    val backgroundHexColor: String = "",
)
