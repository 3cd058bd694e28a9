package com.seldevex.dap.mobile.feature.photo.check.domain.entity

/**
 * The photo upload failed with the given message.
 */
data class SendPhotoError(val message: String) : SendPhotoEntity()
