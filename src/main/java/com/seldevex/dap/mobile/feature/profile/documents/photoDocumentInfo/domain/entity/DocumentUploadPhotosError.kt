package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity

/**
 * Failed multi-photo upload: keys of the items being sent plus the error message.
 */
data class DocumentUploadPhotosError(
    val sendingItemsKeys: List<String>,
    val message: String
) : DocumentUploadPhotosEntity()
