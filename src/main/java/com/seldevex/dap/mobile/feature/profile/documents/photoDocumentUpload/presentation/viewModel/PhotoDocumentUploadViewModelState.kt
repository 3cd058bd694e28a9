/*
 * Sealed set of view states the photo upload view model posts.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel

internal sealed class PhotoDocumentUploadViewModelState
