/*
 * Drives the document photo screen in one of three modes picked by the setup call: viewing a
 * remote image, viewing a locally stored photo, or taking new photos. Setup stores the document
 * and mode in fields that later delete, finish and analytics calls read, so a setup call must come
 * first. Results reach the view as PhotoDocumentUploadViewModelState values on state, while
 * navigation goes through the interactor. Each user action also sends an analytics event whose
 * screen tag comes from the mode or from photoTaken.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.viewModel

import javax.inject.Inject

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentInfo
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentPhotoImage
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadInteractor
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageError
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.DeleteImageSuccess
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity.PhotoType
import com.seldevex.dap.mobile.uikit.screens.photoDocumentUploadCamera.data.PhotoDocumentInfoViewState

import timber.log.Timber

internal class PhotoDocumentUploadViewModel @Inject constructor(
    private val interactor: IPhotoDocumentUploadInteractor,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    private val stateLiveData = MutableLiveData<PhotoDocumentUploadViewModelState>()
    val state: LiveData<PhotoDocumentUploadViewModelState>
        get() = stateLiveData

    /**
     * These defaults stay in place until a setup call replaces them, so deletes and analytics
     * before that use an empty DocumentInfo.
     */
    private var document: DocumentInfo = DocumentInfo()
    private var image: DocumentPhotoImage = DocumentPhotoImage()

    /**
     * Only set in LOCAL_PHOTO mode; it is passed back when that photo is deleted.
     */
    private var imageKey: String = ""

    /**
     * The ADD_PHOTO default makes deleteImage a logged no-op until setupImage or setupImageKey
     * runs.
     */
    private var photoType: PhotoType = PhotoType.ADD_PHOTO

    /**
     * Holds any keys passed to setupCamera plus photos taken in this session; finishTakePhotos
     * hands back the whole list.
     */
    private var imagesKeys: MutableList<String> = mutableListOf()

    /**
     * Selects the getScreenType(Boolean) variant once a photo is taken or Next is pressed; nothing
     * here sets it back to false.
     */
    private var photoTaken: Boolean = false

    fun setupImage(document: DocumentInfo, image: DocumentPhotoImage) {
        this.document = document
        this.image = image
        this.photoType = PhotoType.IMAGE

        // Whether the delete button is shown depends on the document status, as decided by the
        // interactor.
        viewModelScope.launch {
            stateLiveData.value = SetupData(
                imageUrl = image.url,
                showDeleteButton = interactor.checkShowDeleteButton(document.status)
            )
        }
    }

    fun setupImageKey(document: DocumentInfo, imageKey: String) {
        this.document = document
        this.imageKey = imageKey
        this.photoType = PhotoType.LOCAL_PHOTO

        viewModelScope.launch {
            val bitmap = interactor.getBitmap(imageKey)
            // If no bitmap comes back for the key, no state is emitted.
            bitmap?.let {
                stateLiveData.value = SetupLocalImage(
                    bitmap = bitmap,
                    showDeleteButton = true
                )
            }
        }
    }

    fun setupCamera(document: DocumentInfo, imagesKeys: List<String>) {
        this.document = document
        this.photoType = PhotoType.ADD_PHOTO
        // Copied into a new mutable list so captures can be appended and removed without touching
        // the caller's list.
        this.imagesKeys = imagesKeys.toMutableList()
    }

    fun getDocumentState(): PhotoDocumentInfoViewState {
        return interactor.getDocumentState(document.type)
    }

    fun deleteImage() {
        // Chooses the delete path from the mode set during setup; ADD_PHOTO has nothing stored to
        // delete.
        when (photoType) {
            PhotoType.IMAGE -> {
                deleteRemoteImage()
            }

            PhotoType.LOCAL_PHOTO -> {
                deleteLocalImage()
            }

            PhotoType.ADD_PHOTO -> {
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
    }

    private fun deleteRemoteImage() {
        viewModelScope.launch {
            stateLiveData.value = ShowLoader

            val result = interactor.deleteDocumentImage(document.id, image.id)
            when (result) {
                is DeleteImageError -> {
                    // HideLoader is posted before the outcome; setValue on the main thread
                    // delivers both to active observers in order.
                    stateLiveData.value = HideLoader
                    stateLiveData.value = SetupError(result.message)
                }

                DeleteImageSuccess -> {
                    stateLiveData.value = HideLoader
                    // Uses the Int overload with the remote image id, unlike the String key used
                    // for local photos.
                    interactor.routBackAfterDeleteLocalImage(image.id)
                }
            }
        }
    }

    private fun deleteLocalImage() {
        // No deletion request is made here; the key is handed back through the interactor.
        interactor.routBackAfterDeleteLocalImage(imageKey)
    }

    fun addImageFromCamera(uri: Uri) {
        // Set first so that the eventShowPhoto call, made after the key arrives, reports the
        // photo-taken screen type.
        photoTaken = true
        eventPhotoButton()
        viewModelScope.launch {
            val newImage = interactor.getImageKey(uri)
            imagesKeys.add(newImage)
            // photoCount is the list size after the add; for example, two keys from setupCamera
            // plus this one gives 3.
            stateLiveData.value = SetupCameraData(uri, imagesKeys.size)
            eventShowPhoto()
        }
    }

    fun finishTakePhotos() {
        eventFinishButton()
        interactor.finishTakePhotos(imagesKeys)
    }

    fun deleteLastImage() {
        eventRedoButton()
        // Drops the newest key; on an empty list this does nothing, though the redo event is still
        // sent.
        imagesKeys.removeLastOrNull()
    }

    fun eventOpenScreen() {
        // ADD_PHOTO reports by photoTaken rather than by mode, matching the events sent while
        // capturing.
        when (photoType) {
            PhotoType.ADD_PHOTO -> {
                eventShowPhoto()
            }

            else -> {
                analytics.uiEvent(
                    interactor.getScreenType(photoType),
                    EventType.Show,
                    interactor.getAnalyticsParameters(document)
                )
            }
        }
    }

    private fun eventShowPhoto() {
        analytics.uiEvent(
            interactor.getScreenType(photoTaken),
            EventType.Show,
            interactor.getAnalyticsParameters(document)
        )
    }

    fun eventDeleteButton() {
        analytics.uiEvent(
            interactor.getScreenType(photoType),
            EventType.DeleteButton,
            interactor.getAnalyticsParameters(document)
        )
    }

    fun eventDeleteDialog(result: DialogResult) {
        analytics.uiEvent(
            interactor.getScreenType(photoType),
            EventType.DeleteDialog,
            interactor.getDeleteDialogParameters(document, result)
        )
    }

    private fun eventFinishButton() {
        analytics.uiEvent(
            interactor.getScreenType(photoTaken),
            EventType.FinishButton,
            interactor.getAnalyticsParameters(document)
        )
    }

    fun eventNextButton() {
        // Marks a photo as taken before logging, so later show and finish events use the
        // photo-taken screen type.
        photoTaken = true
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCS_DOC_PHOTO_REVIEW.tag,
            EventType.NextButton,
            interactor.getAnalyticsParameters(document)
        )
    }

    private fun eventRedoButton() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCS_DOC_PHOTO_REVIEW.tag,
            EventType.RedoButton,
            interactor.getAnalyticsParameters(document)
        )
    }

    private fun eventPhotoButton() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_DOCS_DOC_PHOTO_SCAN.tag,
            EventType.PhotoButton,
            interactor.getAnalyticsParameters(document)
        )
    }

    fun routBack() {
        analytics.uiEvent(
            interactor.getScreenType(photoType),
            EventType.Back,
            interactor.getAnalyticsParameters(document)
        )
        // The Back event is logged before the interactor navigates away.
        interactor.routBack()
    }
}
