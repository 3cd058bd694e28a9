/*
 * Screen state for the photo upload view model that carries a bitmap and whether the delete button
 * is shown.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel

import android.graphics.Bitmap

internal data class SetupLocalImage(val bitmap: Bitmap, val showDeleteButton: Boolean) :
    PhotoDocumentUploadViewModelState()
