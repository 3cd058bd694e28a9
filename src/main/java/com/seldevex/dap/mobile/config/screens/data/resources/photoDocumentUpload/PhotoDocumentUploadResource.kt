/*
 * Supplies the button texts for a document photo review screen and the texts of a delete dialog.
 * Each getter builds a RemoteResource from a screen type, a key and a fallback string read through
 * ResourcesManager, then returns its value. A new RemoteResource is built on every call, and this
 * class keeps no state beyond the two screen types.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.photoDocumentUpload

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class PhotoDocumentUploadResource {
    private val screenType = RemoteScreenType.PROFILE_DOCS_DOC_PHOTO_REVIEW
    private val deleteDialogScreenType = RemoteScreenType.PROFILE_DOCS_VIEW_PHOTO_DELETE_DIALOG

    fun getFinishButton() = RemoteResource(
        screenType = screenType,
        key = "FinishButton",
        defaultValue = ResourcesManager.get(R.string.photoDocumentUploadCameraFinishPhoto)
    ).value

    fun getRedoButton() = RemoteResource(
        screenType = screenType,
        key = "ReDoButton",
        defaultValue = ResourcesManager.get(R.string.photoDocumentUploadCameraRetakePhoto)
    ).value

    fun getNextButton() = RemoteResource(
        screenType = screenType,
        key = "NextButton",
        defaultValue = ResourcesManager.get(R.string.photoDocumentUploadCameraNextPhoto)
    ).value

    /**
     * The three delete dialog getters use the keys "Title", "YesButton" and "NoButton", which also
     * appear under other screen types; only deleteDialogScreenType keeps these lookups separate
     * from those.
     */
    fun getDeleteDialogTitle() = RemoteResource(
        screenType = deleteDialogScreenType,
        key = "Title",
        defaultValue = ResourcesManager.get(R.string.photoDocumentUploadDeleteDialogTitle)
    ).value

    fun getDeleteDialogYes() = RemoteResource(
        screenType = deleteDialogScreenType,
        key = "YesButton",
        defaultValue = ResourcesManager.get(R.string.photoDocumentUploadDeleteDialogYes)
    ).value

    fun getDeleteDialogNo() = RemoteResource(
        screenType = deleteDialogScreenType,
        key = "NoButton",
        defaultValue = ResourcesManager.get(R.string.photoDocumentUploadDeleteDialogNo)
    ).value
}
