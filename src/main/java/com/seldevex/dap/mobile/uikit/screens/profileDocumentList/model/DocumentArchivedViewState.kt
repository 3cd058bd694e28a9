/*
 * Archived document state that forwards its text and icon URL, and fixes a red subtitle and solid
 * white icon tint, the same pair as the rejected state.
 */
package com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model

import com.seldevex.dap.mobile.uikit.R

data class DocumentArchivedViewState(
    override val title: String,
    override val subtitle: String,
    override val iconUrl: String
) : DocumentViewState(title, subtitle, iconUrl,
    subtitleColor = R.color.color_red,
    iconTint = R.color.color_white_solid
)
