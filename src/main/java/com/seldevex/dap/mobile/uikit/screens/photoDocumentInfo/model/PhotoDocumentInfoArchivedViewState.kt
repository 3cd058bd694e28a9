/*
 * Passes false and the red, white and red color resources positionally to
 * PhotoDocumentInfoViewState; callers must give isMedbook.
 */
package com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model

import com.seldevex.dap.mobile.uikit.R

data class PhotoDocumentInfoArchivedViewState(
    override val item: DocumentInfoData,
    override val isMedbook: Boolean
) : PhotoDocumentInfoViewState(
    item,
    false,
    R.color.color_red_100,
    R.color.color_white_100,
    R.color.color_red_100
)
