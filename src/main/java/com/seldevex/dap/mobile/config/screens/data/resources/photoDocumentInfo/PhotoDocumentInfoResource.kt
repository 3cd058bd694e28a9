/*
 * Supplies the texts for a document photo screen and for two of its dialogs, an add dialog and a
 * reset dialog, and assembles the add dialog into an action sheet. Each getter builds a new
 * RemoteResource from one of three screen types, a key and a fallback string read through
 * ResourcesManager, and returns its value. Nothing is cached here, so every call looks the text up
 * again. getImageDialog calls three of those getters to fill the sheet's title and its two rows.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.photoDocumentInfo

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.block.data.RowsItemType
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem

class PhotoDocumentInfoResource {
    /**
     * The same key can occur under different screen types, as "Title" does for the add and reset
     * dialogs, so the screen type is what keeps those lookups apart.
     */
    private val screenType = RemoteScreenType.PROFILE_DOCUMENTS_MAIN
    private val addDialogScreenType = RemoteScreenType.PROFILE_DOCUMENTS_ADD_DIALOG
    private val resetDialogScreenType = RemoteScreenType.PROFILE_DOCUMENTS_MAIN_RESET_DIALOG

    fun getTitle() = RemoteResource(
        screenType = addDialogScreenType,
        key = "Title",
        defaultValue = ResourcesManager.get(R.string.photoDocumentInfoResource_DIALOG_TITLE)
    ).value

    fun getPhotoButton() = RemoteResource(
        screenType = addDialogScreenType,
        key = "PhotoButton",
        defaultValue = ResourcesManager.get(R.string.photoDocumentInfoResource_DIALOG_MAKE_PHOTO)
    ).value

    fun getGalleryButton() = RemoteResource(
        screenType = addDialogScreenType,
        key = "GalleryButton",
        defaultValue = ResourcesManager.get(R.string.photoDocumentInfoResource_DIALOG_SELECT_IN_GALLERY)
    ).value

    fun getSendButton() = RemoteResource(
        screenType = screenType,
        key = "SendButton",
        defaultValue = ResourcesManager.get(R.string.photoDocumentInfoResource_SEND_PHOTO)
    ).value

    fun getDocReviewText() = RemoteResource(
        screenType = screenType,
        key = "DocReviewText",
        defaultValue = ResourcesManager.get(R.string.photoDocumentInfoResource_DOC_TEXT_REVIEW)
    ).value

    fun getResetDialogTitle() = RemoteResource(
        screenType = resetDialogScreenType,
        key = "Title",
        defaultValue = ResourcesManager.get(R.string.photoDocumentInfoStringProvider_GO_BACK_DIALOG_TITLE)
    ).value

    fun getResetDialogYes() = RemoteResource(
        screenType = resetDialogScreenType,
        key = "YesButton",
        defaultValue = ResourcesManager.get(R.string.photoDocumentInfoStringProvider_GO_BACK_DIALOG_YES)
    ).value

    fun getResetDialogNo() = RemoteResource(
        screenType = resetDialogScreenType,
        key = "NoButton",
        defaultValue = ResourcesManager.get(R.string.photoDocumentInfoStringProvider_GO_BACK_DIALOG_NO)
    ).value

    /**
     * The camera row comes first and the gallery row second. Neither row is given an id, so its
     * RowsItemType (DocumentInfoCamera or DocumentInfoGallery) is what sets the two rows apart.
     */
    fun getImageDialog(): ActionSheetItem {
        return ActionSheetItem(
            title = getTitle(),
            items = listOf(
                RowsItem(text = getPhotoButton(), localIcon = R.drawable.ic_camera_barney, type = RowsItemType.DocumentInfoCamera),
                RowsItem(text = getGalleryButton(), localIcon = R.drawable.ic_gallery, type = RowsItemType.DocumentInfoGallery)
            )
        )
    }
}
