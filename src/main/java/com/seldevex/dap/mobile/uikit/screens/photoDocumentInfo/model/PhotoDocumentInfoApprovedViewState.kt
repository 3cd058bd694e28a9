/*
 * Passes false and the green, white and green color resources positionally to
 * PhotoDocumentInfoViewState; isMedbook defaults to false.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model

import com.seldevex.dap.mobile.uikit.R

data class PhotoDocumentInfoApprovedViewState(
    override val item: DocumentInfoData,
    override val isMedbook: Boolean = false
) : PhotoDocumentInfoViewState(
    item,
    false,
    R.color.color_green_100,
    R.color.color_white_100,
    R.color.color_green_100
)
