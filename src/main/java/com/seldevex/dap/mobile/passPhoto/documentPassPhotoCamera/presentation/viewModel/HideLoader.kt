/*
 * Declares a singleton PassPhotoCameraViewModelState case that carries no data.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.viewModel

internal data object HideLoader : PassPhotoCameraViewModelState()
