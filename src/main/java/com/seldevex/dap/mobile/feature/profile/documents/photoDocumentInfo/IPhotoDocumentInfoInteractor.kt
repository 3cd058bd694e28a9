/*
 * Contract for a screen that shows one photo-based document: it loads the document by numeric id,
 * turns its status and photos into view items and a view state, adds photos from a key or a
 * content Uri, and uploads or deletes them on the server. The navigation methods mirror the
 * router's, and several of them take the screen's ActivityResultLauncher so that the result of the
 * opened screen goes back to that screen's callback. Other members cover SNILS checking and
 * saving, document-number validation, a stored push-sheet flag and string maps for analytics
 * events. None of its methods take the uuid that every repository call needs.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentType
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentInfo
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentPhotoImage
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsAddState
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.SnilsState
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.DocumentUploadPhotosEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.LoadDocumentEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity.MedbookNumberValidationEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageEntity
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.LocalPhotoItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentViewItem
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.ShimmerItem

interface IPhotoDocumentInfoInteractor {

    /**
     * Suspends, so it must be called from a coroutine; the result comes wrapped in
     * LoadDocumentEntity rather than as a bare DocumentInfo.
     */
    suspend fun loadDocument(docId: Int): LoadDocumentEntity

    fun routBack()
    fun routBack(hostController: NavHostController)
    fun routGallery(result: ActivityResultLauncher<Intent>)
    /**
     * Receives the current view items, while the router's matching method takes a list of image
     * keys instead.
     */
    fun routAddPhotoFromCamera(
        document: DocumentInfo,
        photoItems: List<PhotoDocumentViewItem>,
        result: ActivityResultLauncher<Intent>)
    fun routShowPhoto(
        document: DocumentInfo,
        image: DocumentPhotoImage,
        result: ActivityResultLauncher<Intent>)
    /**
     * Same as the overload above, but the photo is named by a string key rather than a
     * DocumentPhotoImage.
     */
    fun routShowPhoto(document: DocumentInfo, imageKey: String, result: ActivityResultLauncher<Intent>)
    fun routSettings()
    /**
     * Returns null when the image cannot be read or is already in the list.
     */
    suspend fun getLocalItem(imageKey: String, photoItems: List<PhotoDocumentViewItem>) : LocalPhotoItem?
    fun getPhotoItems (status: DocumentStatus, photos: List<DocumentPhotoImage>): List<PhotoDocumentViewItem>
    fun getViewState(document: DocumentInfo, needGetDocTextReview: Boolean):PhotoDocumentInfoViewState
    val shimmersItems: List<ShimmerItem>
    val analyticsParams: Map<String,String>
    fun getAnalyticsParameters(document: DocumentInfo): Map<String,String>
    /**
     * The list is passed as a MutableList, so it may be changed in place; treat the returned list
     * as the result.
     */
    fun getPhotoItemsAfterAdd(type: DocumentType, photos: MutableList<PhotoDocumentViewItem>): List<PhotoDocumentViewItem>
    /**
     * completed defaults to null, so callers that do not need to know when saving ends can leave
     * it out.
     */
    suspend fun saveBitmapLocal(
        bitmap: Bitmap,
        imageName: String,
        completed: (() -> Unit)? = null)
    fun getItemParameters(document: DocumentInfo, ordinal: Int): Map<String,String>
    suspend fun uploadDocumentPhotos (
        document: DocumentInfo,
        documentId: Int,
        items: List<PhotoDocumentViewItem>
    ): DocumentUploadPhotosEntity
    suspend fun deleteDocumentImage(
        documentId: Int,
        imageId: Int
    ): DeleteImageEntity
    suspend fun isPassportActivated(): Boolean
    val executorParams: Map<String, String>
    val regStatusParams: Map<String, String>
    val isSnilsTextFeatureEnabled: Boolean
    suspend fun saveSnils(snils: String): SnilsAddState
    suspend fun checkSnils(snils: String): SnilsState
    /**
     * Overload that reads the image from a Uri for the given document; a null result means that no
     * item was produced.
     */
    suspend fun getLocalItem(document: DocumentInfo, uri: Uri): LocalPhotoItem?
    fun getPhotoItemsAfterDelete(
        type: DocumentType,
        photoItems: MutableList<PhotoDocumentViewItem>
    ): List<PhotoDocumentViewItem>
    val needShowPushSheet: Boolean
    fun saveNeedShowPushSheet(needShow: Boolean)

    fun getResetDialogParameters(document: DocumentInfo, result: DialogResult): Map<String, String>

    /**
     * Validates a document number against a template id and returns the outcome wrapped in an
     * entity rather than a plain boolean.
     */
    suspend fun getDocumentWithValidation(templateId: Int, documentNumber: String): MedbookNumberValidationEntity
}
