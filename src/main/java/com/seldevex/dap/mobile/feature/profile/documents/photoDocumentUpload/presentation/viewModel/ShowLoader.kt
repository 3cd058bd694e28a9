/*
 * A field-less singleton upload state; as a data object, it prints by name and equals itself.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel

internal data object ShowLoader : PhotoDocumentUploadViewModelState()
