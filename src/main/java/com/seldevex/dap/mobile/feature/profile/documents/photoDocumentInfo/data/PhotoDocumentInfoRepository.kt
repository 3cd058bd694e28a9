/*
 * Wraps the profile and documents network controllers behind the repository interface and turns
 * each network result into a domain entity. Every method runs its call inside withContext on the
 * injected coroutine context, so a caller can suspend from any dispatcher. Number validation,
 * photo upload and number saving go through the profile controller, while loading a document and
 * deleting an image go through the documents controller. Errors keep only the response message.
 * Successes carry no data except the loaded document, which passes through MapNetworkEntity. The
 * methods share no mutable state and need no particular call order.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.data

import javax.inject.Inject

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsAddEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoRepository
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadPhotoEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadSuccess
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.LoadDocumentEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.LoadDocumentError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.LoadDocumentSuccess
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.MedbookNumberValidationEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.MedbookNumberValidationError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.MedbookNumberValidationSuccess
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageSuccess
import com.seldevex.dap.mobile.network.controller.documents.IDocumentsController
import com.seldevex.dap.mobile.network.controller.documents.entity.UserNetworkDocumentInfoError
import com.seldevex.dap.mobile.network.controller.documents.entity.UserNetworkDocumentInfoSuccess
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserDocumentNumber
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import kotlin.coroutines.CoroutineContext

/**
 * The injected context decides where all five network calls run, so changing its binding changes
 * the threading of every method at once.
 */
class PhotoDocumentInfoRepository @Inject constructor(
    private val documentsController: IDocumentsController,
    private val profileController: IProfileController,
    private val coroutinesContext: CoroutineContext,
    private val mapNetworkEntity: MapNetworkEntity
) : IPhotoDocumentInfoRepository {

    /**
     * The template id and number go to the controller as they are, with no checks here. A
     * rejection reaches the caller only as the message inside MedbookNumberValidationError.
     */
    override suspend fun getDocumentNumberWithValidation(
        uuid: String,
        templateId: Int,
        documentNumber: String
    ): MedbookNumberValidationEntity {
        // The when is the block's last expression, so its branch becomes the return value. Because
        // it is used as a value, it must cover every response type, so a new response subtype
        // stops compiling until it is mapped here.
        return withContext(coroutinesContext) {
            when (val response =
                profileController.getDocumentNumberWithValidation(uuid, templateId, documentNumber)
            ) {
                is UserSimpleNetworkSuccess -> MedbookNumberValidationSuccess
                is UserSimpleNetworkError -> MedbookNumberValidationError(response.message)
            }
        }
    }

    override suspend fun loadDocument(uuid: String, documentId: Int): LoadDocumentEntity {
        return withContext(coroutinesContext) {
            // documentId widens from Int to Long for the controller, which cannot lose any value.
            // On success, response.item is converted by mapDocumentInfo before being wrapped in
            // LoadDocumentSuccess.
            when (val response = documentsController.getDocument(uuid, documentId.toLong())) {
                is UserNetworkDocumentInfoError -> LoadDocumentError(response.message)
                is UserNetworkDocumentInfoSuccess -> LoadDocumentSuccess(
                    mapNetworkEntity.mapDocumentInfo(
                        response.item
                    )
                )
            }
        }
    }

    override suspend fun deleteImage(uuid: String, documentId: Int, imageId: Int): DeleteImageEntity {
        return withContext(coroutinesContext) {
            when (val response = documentsController.deleteDocumentImage(uuid, documentId, imageId)) {
                is UserSimpleNetworkError -> DeleteImageError(response.message)
                // This branch matches by equality with the UserSimpleNetworkSuccess value, not
                // with an is type check as the other methods do.
                UserSimpleNetworkSuccess -> DeleteImageSuccess
            }
        }
    }

    override suspend fun uploadDocumentPhoto(
        uuid: String,
        documentId: Int,
        file: MultipartBody.Part
    ): DocumentUploadPhotoEntity {
        // The multipart part is passed through unchanged, so the caller must build the file part
        // and its form name before calling.
        return withContext(coroutinesContext) {
            when (val response =
                profileController.uploadDocumentPhoto(uuid, documentId, file)) {
                is UserSimpleNetworkError -> DocumentUploadError(response.message)
                is UserSimpleNetworkSuccess -> DocumentUploadSuccess
            }
        }
    }

    override suspend fun saveDocumentNumber(uuid: String, id: Int, number: String): SnilsAddEntity {
        return withContext(coroutinesContext) {
            // The plain number string is wrapped in NetworkUserDocumentNumber, the type that the
            // controller's save call accepts.
            val document = NetworkUserDocumentNumber(number)
            when (val response =
                profileController.saveDocumentNumber(uuid, id, document)) {
                is UserSimpleNetworkError -> {
                    // The result reuses SnilsAddEntity, so callers of saveDocumentNumber handle
                    // SnilsError and SnilsSuccess whichever document id is saved.
                    SnilsAddEntity.SnilsError(response.message)
                }
                is UserSimpleNetworkSuccess -> {
                    SnilsAddEntity.SnilsSuccess
                }
            }
        }
    }
}
