/*
 * Sealed root for data-free upload results such as DocumentUploadSuccess or DocumentUploadEmpty.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity

sealed class DocumentUploadPhotoEntity
