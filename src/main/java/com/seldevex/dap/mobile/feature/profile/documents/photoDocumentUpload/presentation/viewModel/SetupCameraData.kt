/*
 * State after a camera capture: the new photo's Uri and the total count.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel

import android.net.Uri

internal data class SetupCameraData(
    val imageUri: Uri,
    val photoCount: Int
) : PhotoDocumentUploadViewModelState()
