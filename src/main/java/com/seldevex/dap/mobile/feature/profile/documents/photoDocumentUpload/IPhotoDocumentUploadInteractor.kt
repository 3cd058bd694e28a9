/*
 * Declares the domain operations the photo document upload screen calls. These cover deleting an
 * image on the server, turning a picked Uri into a local image key and a key back into a bitmap,
 * analytics screen tags and parameters, the info view state for each document type, and navigating
 * back. The two getScreenType overloads are chosen by passing a PhotoType or a Boolean. The two
 * routBackAfterDeleteLocalImage overloads are chosen by passing a String key for a local image or
 * an Int id.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload

import android.graphics.Bitmap
import android.net.Uri
import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.DocumentType
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentInfo
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageEntity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.PhotoType
import com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera.data.PhotoDocumentInfoViewState

interface IPhotoDocumentUploadInteractor {
    suspend fun deleteDocumentImage(documentId: Int, imageId: Int): DeleteImageEntity
    fun checkShowDeleteButton(status: DocumentStatus): Boolean
    suspend fun getBitmap(imageKey: String): Bitmap?
    suspend fun getImageKey(uri: Uri): String
    fun finishTakePhotos(imageKeys: List<String>)
    fun getScreenType(type: PhotoType): String
    fun getScreenType(photoTaken: Boolean): String
    fun getAnalyticsParameters(document: DocumentInfo): Map<String, String>
    fun getDeleteDialogParameters(document: DocumentInfo, result: DialogResult): Map<String, String>
    fun getDocumentState(type: DocumentType): PhotoDocumentInfoViewState
    fun routBack()
    fun routBackAfterDeleteLocalImage(imageKey: String)
    fun routBackAfterDeleteLocalImage(imageId: Int)
}
