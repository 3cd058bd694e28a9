/*
 * Sealed base type for the results of an image deletion request.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity

sealed class DeleteImageEntity
