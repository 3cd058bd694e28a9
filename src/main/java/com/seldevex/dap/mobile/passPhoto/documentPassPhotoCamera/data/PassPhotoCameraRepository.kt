/*
 * Uploads a document photo through the profile controller and turns the network reply into a
 * domain upload result. The call runs on the injected coroutine context whatever dispatcher the
 * caller is on. A network error keeps its message in PhotoUploadError, while success maps to the
 * single PhotoUploadSuccess object.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.data

import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkSuccess
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraRepository
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoUploadEntity
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoUploadError
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity.PhotoUploadSuccess
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class PassPhotoCameraRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val profileController: IProfileController,
) : IPassPhotoCameraRepository {

    override suspend fun uploadDocumentPhoto(
        uuid: String,
        documentId: Int,
        file: MultipartBody.Part
    ): PhotoUploadEntity = withContext(coroutineContext) {
        // The when has no else branch, so it compiles only while these two are the sole result
        // subtypes, and any new subtype must be mapped here.
        return@withContext when (val response =
            profileController.uploadDocumentPhoto(uuid, documentId, file)) {
            is UserSimpleNetworkError -> PhotoUploadError(response.message)
            is UserSimpleNetworkSuccess -> PhotoUploadSuccess
        }
    }
}
