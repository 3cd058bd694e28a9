/*
 * Empty multi-photo upload result, still holding the keys of items being sent.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity

data class DocumentUploadPhotosEmpty(
    val sendingItemsKeys: List<String>
) : DocumentUploadPhotosEntity()
