package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity

/**
 * Single-photo upload success; it carries no data, so one shared instance serves.
 */
data object DocumentUploadSuccess : DocumentUploadPhotoEntity()
