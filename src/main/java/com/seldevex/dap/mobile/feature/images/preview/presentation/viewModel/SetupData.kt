/*
 * Holds the formatted preview items with their image type, set by ImagePreviewViewModel.init and
 * read by getItems and navigateBack.
 */
package com.seldevex.dap.mobile.feature.images.preview.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.ImageType
import com.seldevex.dap.mobile.uikit.screens.imagePreview.data.ImagePreviewDateInfo

data class SetupData(
    val items: List<ImagePreviewDateInfo>,
    val type: ImageType,
): ImagePreviewViewModelState()
