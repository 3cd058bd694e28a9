/*
 * Declares suspend operations for saving and deleting a captured image by Uri and uploading a
 * document's photo.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera

import android.net.Uri

import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoUploadState

interface IPassPhotoCameraInteractor {

    suspend fun saveImage(uri: Uri)

    suspend fun uploadDocumentPhoto(documentId: Int): PhotoUploadState

    suspend fun deleteImage(uri: Uri)

}
