package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.domain.entity

import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ProfileDocumentListViewItem

/**
 * Rows of the documents list: the passport row first, then the document rows.
 */
data class UserDocumentsViewSuccess(val items: List<ProfileDocumentListViewItem>) : UserDocumentsViewEntity()
