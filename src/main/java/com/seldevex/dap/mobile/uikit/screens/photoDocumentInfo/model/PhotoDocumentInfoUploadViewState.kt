/*
 * Upload styling for the photo document info screen: the subtitle and instruction share one dark
 * color, and the instruction background is transparent.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model

import com.seldevex.dap.mobile.uikit.R

data class PhotoDocumentInfoUploadViewState(
    override val item: DocumentInfoData,
    override val isMedbook: Boolean = false,
) : PhotoDocumentInfoViewState(
    item = item,
    subtitleColor = R.color.color_black_140,
    instructionColor = R.color.color_black_140,
    instructionBgColor = R.color.color_transparent
)
