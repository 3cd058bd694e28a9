package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity

/**
 * The document could not be loaded; the message comes from the server.
 */
data class LoadDocumentError(val message: String) : LoadDocumentEntity()
