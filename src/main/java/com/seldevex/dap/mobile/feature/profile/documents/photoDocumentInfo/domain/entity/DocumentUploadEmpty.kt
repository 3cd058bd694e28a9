/*
 * Data-free outcome of a single-photo upload, a DocumentUploadPhotoEntity case.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity

data object DocumentUploadEmpty : DocumentUploadPhotoEntity()
