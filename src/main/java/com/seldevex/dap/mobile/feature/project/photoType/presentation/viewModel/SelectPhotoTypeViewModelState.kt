/*
 * Closed set of UI states that the photo-type screen's LiveData emits.
 */
package com.seldevex.dap.mobile.feature.project.photoType.presentation.viewModel

sealed class SelectPhotoTypeViewModelState
