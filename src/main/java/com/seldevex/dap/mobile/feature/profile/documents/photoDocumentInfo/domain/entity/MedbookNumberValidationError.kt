package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain.entity

/**
 * The number was rejected with the given message.
 */
data class MedbookNumberValidationError(val message: String) : MedbookNumberValidationEntity()
