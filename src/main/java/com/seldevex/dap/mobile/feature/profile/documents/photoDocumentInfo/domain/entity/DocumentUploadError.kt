package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity

/**
 * The photo upload failed with the given message.
 */
data class DocumentUploadError(val message: String) : DocumentUploadPhotoEntity()
