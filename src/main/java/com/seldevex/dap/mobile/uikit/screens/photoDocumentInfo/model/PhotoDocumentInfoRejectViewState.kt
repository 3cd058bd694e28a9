/*
 * Reject styling for the photo document info screen: a red subtitle, and white instruction text on
 * a red instruction background.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model

import com.seldevex.dap.mobile.uikit.R

data class PhotoDocumentInfoRejectViewState(
    override val item: DocumentInfoData,
    override val isMedbook: Boolean = false,
) : PhotoDocumentInfoViewState(
    item = item,
    subtitleColor = R.color.color_red_100,
    instructionColor = R.color.color_white_100,
    instructionBgColor = R.color.color_red_100
)
