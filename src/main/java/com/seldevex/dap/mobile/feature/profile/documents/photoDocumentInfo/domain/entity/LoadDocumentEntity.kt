package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity

/**
 * Sealed root for results of loading a document, such as LoadDocumentSuccess.
 */
sealed class LoadDocumentEntity
