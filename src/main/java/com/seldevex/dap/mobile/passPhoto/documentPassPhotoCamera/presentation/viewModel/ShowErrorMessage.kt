package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.presentation.viewModel

/** The upload failed; [message] is the server's reason. */
internal data class ShowErrorMessage(val message: String) : PassPhotoCameraViewModelState()
