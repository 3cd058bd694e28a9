package com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model

/**
 * The passport card at the top of the document list.
 */
data class PassportViewItem(
    val state: DocumentViewState
) : ProfileDocumentListViewItem()
