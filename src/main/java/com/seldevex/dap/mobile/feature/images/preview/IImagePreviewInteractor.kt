/*
 * Contract for image preview logic: leaving the screen, and rewriting a list of preview entries
 * according to the image type.
 */
package com.seldevex.dap.mobile.feature.images.preview

import com.seldevex.dap.mobile.core.domain.entity.enums.ImageType
import com.seldevex.dap.mobile.uikit.screens.imagePreview.data.ImagePreviewDateInfo

interface IImagePreviewInteractor {
    fun goBack()
    fun formatData(type: ImageType, list: List<ImagePreviewDateInfo>): List<ImagePreviewDateInfo>
}
