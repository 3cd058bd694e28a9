/*
 * Declares the suspend call that uploads a document photo as a multipart part, keyed by uuid and
 * documentId.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera

import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoUploadEntity

import okhttp3.MultipartBody

interface IPassPhotoCameraRepository {

    suspend fun uploadDocumentPhoto(
        uuid: String,
        documentId: Int,
        file: MultipartBody.Part
    ): PhotoUploadEntity

}
