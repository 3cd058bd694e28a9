/*
 * Deletes a document image through the documents network controller and maps the controller's
 * result onto this feature's DeleteImageEntity types, so callers get a domain result rather than
 * network types. The work runs inside withContext on an injected coroutine context, and the caller
 * suspends until the controller call and the mapping finish.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.data

import javax.inject.Inject

import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadRepository
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageSuccess
import com.seldevex.dap.mobile.network.controller.documents.IDocumentsController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkSuccess
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * The coroutine context is injected rather than fixed, so the DI graph decides which dispatcher
 * the network call runs on.
 */
class PhotoDocumentUploadRepository @Inject constructor(
    private val controller: IDocumentsController,
    private val coroutinesContext: CoroutineContext
) : IPhotoDocumentUploadRepository {

    override suspend fun deleteImage(
        uuid: String,
        documentId: Int,
        imageId: Int
    ): DeleteImageEntity = withContext(coroutinesContext) {
        // The when is used as an expression, so it must cover every result type. An error's
        // message is carried into DeleteImageError, and the success object becomes the
        // DeleteImageSuccess singleton.
        when (val result = controller.deleteDocumentImage(uuid, documentId, imageId)) {
            is UserSimpleNetworkError -> DeleteImageError(result.message)
            UserSimpleNetworkSuccess -> DeleteImageSuccess
        }
    }


}
