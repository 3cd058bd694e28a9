package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel

/**
 * Shows the error message of a failed request.
 */
internal data class SetupError(val message: String) : PhotoDocumentUploadViewModelState()
