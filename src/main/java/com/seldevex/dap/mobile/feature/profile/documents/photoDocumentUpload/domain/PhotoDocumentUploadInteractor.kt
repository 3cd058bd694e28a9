/*
 * Implements the photo upload screen's domain logic by delegating server deletes to the
 * repository, local bitmaps to the images repository, navigation to the router and the pass-photo
 * check to the feature toggle. Server deletes carry the token that StorageManager returns at the
 * moment of the call. Photos picked by Uri are saved locally under generated keys, and the screen
 * later hands those keys to finishTakePhotos, which passes them to the router. The analytics
 * helpers build string maps from a document and, for dialogs, from the dialog result.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain

import javax.inject.Inject

import android.graphics.Bitmap
import android.net.Uri
import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentInfo
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadInteractor
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadRepository
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadRouter
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.PhotoType
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePassPhoto
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera.data.PhotoDefaultState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera.data.PhotoDocumentInfoViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera.data.PhotoPassPhotoState
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.collections.mapOf

class PhotoDocumentUploadInteractor @Inject constructor(
    private val repository: IPhotoDocumentUploadRepository,
    private val router: IPhotoDocumentUploadRouter,
    private val storageManager: StorageManager,
    private val imagesRepository: IImagesRepository,
    private val featureToggleInteractor: IFeatureToggleInteractor
) : IPhotoDocumentUploadInteractor {

    /**
     * Passes the stored token as the uuid argument. The returned entity is whatever the repository
     * mapped: success, or an error carrying the message.
     */
    override suspend fun deleteDocumentImage(
        documentId: Int,
        imageId: Int
    ): DeleteImageEntity = repository.deleteImage(uuid, documentId, imageId)

    /**
     * Only added, rejected and archived documents show the delete button; check, approve and
     * undefined statuses hide it. Because this when lists each status with no else, adding a
     * DocumentStatus value fails to compile until the new value is placed in one group.
     */
    override fun checkShowDeleteButton(status: DocumentStatus): Boolean {
        return when (status) {
            DocumentStatus.ADD,
            DocumentStatus.REJECT,
            DocumentStatus.ARCHIVED -> true

            DocumentStatus.CHECK,
            DocumentStatus.APPROVE,
            DocumentStatus.UNDEFINED -> false
        }
    }

    override suspend fun getBitmap(imageKey: String): Bitmap? {
        return imagesRepository.bitmapFromFile(imageKey)
    }

    /**
     * Loads a bitmap from the Uri, saves it locally under a freshly built key and returns that
     * key. If no bitmap is loaded, nothing is saved, but the key is still returned to the caller.
     */
    override suspend fun getImageKey(uri: Uri): String {
        val bitmap = imagesRepository.getBitmap(imageUri = uri)
        // The key is the prefix plus epoch seconds and a random suffix, so two photos taken
        // within the same second get different keys.
        val key = LocalBitmapKey + ZonedDateTime.now().toInstant().epochSecond + "_" + UUID.randomUUID()
        bitmap?.let { imagesRepository.saveImageBitmapLocal(bitmap = it, imageName = key) }
        return key
    }

    override fun finishTakePhotos(imageKeys: List<String>) {
        router.routBackWithPhotos(imageKeys = imageKeys)
    }

    /**
     * A taken photo maps to the review tag and otherwise to the scan tag, matching LOCAL_PHOTO and
     * ADD_PHOTO in the PhotoType overload below.
     */
    override fun getScreenType(photoTaken: Boolean): String {
        return if (photoTaken) {
            RemoteScreenType.PROFILE_DOCS_DOC_PHOTO_REVIEW.tag
        } else {
            RemoteScreenType.PROFILE_DOCS_DOC_PHOTO_SCAN.tag
        }
    }

    override fun getScreenType(type: PhotoType): String {
        return when (type) {
            PhotoType.ADD_PHOTO -> RemoteScreenType.PROFILE_DOCS_DOC_PHOTO_SCAN.tag
            PhotoType.LOCAL_PHOTO -> RemoteScreenType.PROFILE_DOCS_DOC_PHOTO_REVIEW.tag
            // Only images already on the server get the view-photo tag, while local and new photos
            // share the review and scan tags.
            PhotoType.IMAGE -> RemoteScreenType.PROFILE_DOCS_VIEW_PHOTO.tag
        }
    }

    /**
     * The result is a single-entry map, keyed by the document-type parameter tag, with the
     * document's name as its value.
     */
    override fun getAnalyticsParameters(document: DocumentInfo): Map<String, String> {
        return mapOf(ParameterType.DocumentType.tag to document.name)
    }

    override fun getDeleteDialogParameters(
        document: DocumentInfo,
        result: DialogResult
    ): Map<String, String> {
        // The base map is copied into a mutable one before the dialog result is added. A document
        // therefore yields two entries: its type name and the dialog result tag.
        return getAnalyticsParameters(document).toMutableMap().apply {
            set(ParameterType.DialogResult.tag, result.tag)
        }
    }

    override fun routBack() {
        return router.routBack()
    }

    override fun routBackAfterDeleteLocalImage(imageKey: String) {
        router.routBackAfterDeleteLocalImage(imageKey = imageKey)
    }

    override fun routBackAfterDeleteLocalImage(imageId: Int) {
        router.routBackAfterDeleteLocalImage(imageId = imageId)
    }

    /**
     * The toggle is checked on every call. With it off, every document type gets
     * PhotoDefaultState; with it on, only EntryPass gets PhotoPassPhotoState.
     */
    override fun getDocumentState(type: DocumentType): PhotoDocumentInfoViewState {
        return if (!isPassPhotoFeatureEnabled()) {
            PhotoDefaultState
        } else {
            when (type) {
                DocumentType.EntryPass -> PhotoPassPhotoState
                else -> PhotoDefaultState
            }
        }
    }

    /**
     * Computed on every access rather than stored, so each delete request uses the token
     * StorageManager holds at that moment.
     */
    private val uuid: String
        get() = storageManager.getToken()

    /**
     * A new FeaturePassPhoto instance is passed on each check.
     */
    private fun isPassPhotoFeatureEnabled() =
        featureToggleInteractor.checkFeatureEnabled(FeaturePassPhoto())

    companion object {
        // Prefix of every key that getImageKey generates.
        private const val LocalBitmapKey = "document_key_"
    }
}
