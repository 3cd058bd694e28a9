/*
 * Passes false and the black, white and orange color resources positionally to
 * PhotoDocumentInfoViewState; isMedbook defaults to false.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model

import com.seldevex.dap.mobile.uikit.R

data class PhotoDocumentInfoOnReviewViewState(
    override val item: DocumentInfoData,
    override val isMedbook: Boolean = false
) : PhotoDocumentInfoViewState(
    item,
    false,
    R.color.color_black_140,
    R.color.color_white_100,
    R.color.color_orange_100
)
