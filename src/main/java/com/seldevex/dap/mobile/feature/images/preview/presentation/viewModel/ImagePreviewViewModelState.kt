/*
 * Sealed base type for the preview view model's state, with SetupData as a subtype.
 */
package com.seldevex.dap.mobile.feature.images.preview.presentation.viewModel

sealed class ImagePreviewViewModelState
