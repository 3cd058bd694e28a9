package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel

/**
 * Hides the loading indicator.
 */
internal data object HideLoader : PhotoDocumentUploadViewModelState()
