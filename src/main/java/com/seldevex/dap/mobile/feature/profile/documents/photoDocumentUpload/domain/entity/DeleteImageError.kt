package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity

/**
 * Deleting the image failed with the given message.
 */
data class DeleteImageError(val message: String) : DeleteImageEntity()
