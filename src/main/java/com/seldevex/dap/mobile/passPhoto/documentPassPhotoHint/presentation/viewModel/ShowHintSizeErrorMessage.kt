/*
 * Singleton state in the hint view-model hierarchy, distinct from ShowHintErrorMessage and
 * carrying no data.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.viewModel

data object ShowHintSizeErrorMessage : PassPhotoHintViewModelState()
