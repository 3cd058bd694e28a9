/*
 * Sealed root for multi-photo upload results such as success, error or empty.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity

sealed class DocumentUploadPhotosEntity
