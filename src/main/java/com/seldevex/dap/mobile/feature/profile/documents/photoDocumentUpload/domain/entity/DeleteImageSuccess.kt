/*
 * Singleton result signalling that an image deletion request succeeded.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain.entity

data object DeleteImageSuccess : DeleteImageEntity()
