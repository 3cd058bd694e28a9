package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity

/**
 * Successful multi-photo upload, listing the keys of the items that were sent.
 */
data class DocumentUploadPhotosSuccess(
    val sendingItemsKeys: List<String>
) : DocumentUploadPhotosEntity()
