/*
 * On-review document state that forwards its text and icon URL, and pins an orange subtitle color
 * and a solid white icon tint.
 */
package com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model

import com.seldevex.dap.mobile.uikit.R

data class DocumentOnReviewViewState(
    override val title: String,
    override val subtitle: String,
    override val iconUrl: String,
) : DocumentViewState(title, subtitle, iconUrl,
    subtitleColor = R.color.color_orange,
    iconTint = R.color.color_white_solid
)
