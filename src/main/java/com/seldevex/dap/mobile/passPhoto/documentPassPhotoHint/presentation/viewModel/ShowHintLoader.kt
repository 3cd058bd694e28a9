/*
 * Singleton state in the hint view-model hierarchy, the counterpart of HideHintLoader.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.viewModel

data object ShowHintLoader : PassPhotoHintViewModelState()
