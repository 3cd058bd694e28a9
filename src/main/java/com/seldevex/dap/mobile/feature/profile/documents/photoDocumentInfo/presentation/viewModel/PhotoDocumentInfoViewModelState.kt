/*
 * Lists every state or command the photo document info view model can send to its screen. It sets
 * up screen data, photos and send-button visibility, toggles the loader and shimmers, reports
 * errors, and opens sheets, dialogs or snackbars. Because the class is sealed, a consumer's when
 * over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentInfoViewState
import com.seldevex.dap.mobile.uikit.screens.photoDocumentInfo.model.PhotoDocumentViewItem
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

sealed class PhotoDocumentInfoViewModelState {
    data class SetupData(val state: PhotoDocumentInfoViewState) : PhotoDocumentInfoViewModelState()
    data class SetupImages(val photos: List<PhotoDocumentViewItem>) : PhotoDocumentInfoViewModelState()
    data class SetupSendButton(val isVisible: Boolean) : PhotoDocumentInfoViewModelState()
    /**
     * The loader and shimmers are switched by paired Show and Hide objects, while the send button
     * uses a Boolean flag.
     */
    data object ShowLoader : PhotoDocumentInfoViewModelState()
    data object HideLoader : PhotoDocumentInfoViewModelState()
    data object ShowShimmers : PhotoDocumentInfoViewModelState()
    data object HideShimmers : PhotoDocumentInfoViewModelState()
    data class ShowErrorSnils(val error: Boolean) : PhotoDocumentInfoViewModelState()

    data class SetupError(val message: String): PhotoDocumentInfoViewModelState()
    /**
     * Unlike SetupError, this carries no message, so the consumer must supply the size error text
     * itself.
     */
    data object ShowSizeErrorMessage: PhotoDocumentInfoViewModelState()

    data class ShowPushSheet(val item: SheetItem): PhotoDocumentInfoViewModelState()
    data class ShowAddPhotoDialog(val item : ActionSheetItem) : PhotoDocumentInfoViewModelState()
    data class ShowSnackbar(val message: String): PhotoDocumentInfoViewModelState()
}
