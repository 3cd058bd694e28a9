/*
 * Posted at the start of sendPhoto, before the upload runs.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.viewModel

internal data object ShowLoader : PassPhotoCameraViewModelState()
