package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.domain.entity

/**
 * Rows of the documents list: the passport row first, then the document rows.
 */
data class UserDocumentsViewSuccess(val items: List<Any>) : UserDocumentsViewEntity()
