/*
 * Singleton state in the hint view-model hierarchy; as a data object it carries no data and
 * compares equal to itself alone.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.viewModel

data object HideHintLoader : PassPhotoHintViewModelState()
