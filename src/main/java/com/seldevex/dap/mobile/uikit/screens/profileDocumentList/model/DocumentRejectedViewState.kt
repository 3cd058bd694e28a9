/*
 * Rejected document state that forwards its text and icon URL, and uses a red subtitle with a
 * solid white icon tint, matching the archived colors.
 */
package com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model

import com.seldevex.dap.mobile.uikit.R

data class DocumentRejectedViewState(
    override val title: String,
    override val subtitle: String,
    override val iconUrl: String
) : DocumentViewState(title, subtitle, iconUrl,
    subtitleColor = R.color.color_red,
    iconTint = R.color.color_white_solid
)
