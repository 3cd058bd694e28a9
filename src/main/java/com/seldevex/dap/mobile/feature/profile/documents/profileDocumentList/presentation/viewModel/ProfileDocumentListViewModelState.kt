/*
 * Lists the states the document list screen's LiveData can emit. List loading, list errors, the
 * screen item and snackbar errors all share one stream, so each new value replaces the previous
 * one.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ProfileDocumentListScreenItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ProfileDocumentListViewItem

sealed class ProfileDocumentListViewModelState {
    data class SetupError(val message: String) : ProfileDocumentListViewModelState()

    data class SetupItems(
        val items: List<ProfileDocumentListViewItem>,
    ) : ProfileDocumentListViewModelState()

    /**
     * Carries no data, since the shimmer items come separately from getShimmersList.
     */
    data object ShowShimmers : ProfileDocumentListViewModelState()

    data class SetupScreenItem(
        val item: ProfileDocumentListScreenItem,
    ) : ProfileDocumentListViewModelState()

    /**
     * Unlike SetupError, which replaces the list, this carries a message from a failed instruction
     * link.
     */
    data class ShowSnackbarError(
        val message: String,
    ) : ProfileDocumentListViewModelState()
}
