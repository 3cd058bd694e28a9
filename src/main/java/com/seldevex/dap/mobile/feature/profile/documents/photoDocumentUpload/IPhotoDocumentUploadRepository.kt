/*
 * Abstracts deleting one document image by uuid, document id and image id, returning a
 * success-or-error entity.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload

import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageEntity

interface IPhotoDocumentUploadRepository {
    suspend fun deleteImage(uuid: String, documentId: Int, imageId: Int): DeleteImageEntity
}
