/*
 * State for a remote image: its URL and whether the delete button is shown.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel

internal data class SetupData(
    val imageUrl: String,
    val showDeleteButton: Boolean
) : PhotoDocumentUploadViewModelState()
