/*
 * Approved document state that passes its title, subtitle and icon URL up, and fixes a medium gray
 * subtitle color with a green icon tint.
 */
package com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model

import com.seldevex.dap.mobile.uikit.R

data class DocumentApprovedViewState(
    override val title: String,
    override val subtitle: String,
    override val iconUrl: String
) : DocumentViewState(title, subtitle, iconUrl,
    subtitleColor = R.color.color_gray_medium,
    iconTint = R.color.color_green
)
