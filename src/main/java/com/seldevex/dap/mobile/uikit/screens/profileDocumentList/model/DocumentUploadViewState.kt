/*
 * Upload entry state whose three text fields all default to empty strings, so it can be built with
 * no arguments, using the barney subtitle color and a solid white tint.
 */
package com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model

import com.seldevex.dap.mobile.uikit.R

data class DocumentUploadViewState(
    override val title: String = "",
    override val subtitle: String = "",
    override val iconUrl: String = ""
) : DocumentViewState(title, subtitle, iconUrl,
    subtitleColor = R.color.color_barney,
    iconTint = R.color.color_white_solid
)
