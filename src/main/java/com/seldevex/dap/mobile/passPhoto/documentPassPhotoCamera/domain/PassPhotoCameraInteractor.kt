/*
 * Keeps one locally saved pass photo under a fixed image key and uploads it for a given document.
 * saveImage decodes the picked Uri to a bitmap and stores it under that key. uploadDocumentPhoto
 * later reads the stored image, wraps it as a multipart body and sends it with the stored token.
 * So saveImage must succeed first, or the upload returns PhotoEmptyState without any network call.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain

import android.net.Uri
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.core.multipart.IMultipartRepository
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraRepository
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoEmptyState
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoErrorState
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoSuccessState
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoUploadError
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoUploadState
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoUploadSuccess
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class PassPhotoCameraInteractor @Inject constructor(
    private val repository: IPassPhotoCameraRepository,
    private val imagesRepository: IImagesRepository,
    private val multipartRepository: IMultipartRepository,
    private val storageManager: StorageManager,
) : IPassPhotoCameraInteractor {

    private val imageKey get() = PhotoType.DocumentPassPhoto.value
    /**
     * As a getter this re-reads storage on every access, so each upload uses the token stored at
     * that moment rather than one captured at construction.
     */
    private val uuid get() = storageManager.getToken()

    override suspend fun deleteImage(uri: Uri) {
        imagesRepository.deleteImageLocal(uri, imageKey)
    }

    override suspend fun saveImage(uri: Uri) {
        val bitmap = imagesRepository.getBitmap(uri)
        // A Uri that yields no bitmap saves nothing and reports no error.
        bitmap?.let { imagesRepository.saveImageBitmapLocal(it, imageKey) }
    }

    override suspend fun uploadDocumentPhoto(documentId: Int): PhotoUploadState {
        val photo = imagesRepository.getSavedImage(imageKey) ?: return PhotoEmptyState
        val body = multipartRepository.prepareBody(photo)
        // Repository results map one-to-one to states, with the error message passed through
        // unchanged.
        return when (val result = repository.uploadDocumentPhoto(uuid, documentId, body)) {
            PhotoUploadSuccess -> PhotoSuccessState
            is PhotoUploadError -> PhotoErrorState(result.message)
        }
    }
}
