/*
 * Posted right after HideLoader when the upload reports PhotoErrorSizeState.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.viewModel

internal data object ShowSizeErrorMessage : PassPhotoCameraViewModelState()
