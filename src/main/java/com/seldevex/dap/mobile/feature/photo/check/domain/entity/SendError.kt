package com.seldevex.dap.mobile.feature.photo.check.domain.entity

/**
 * The photo was not accepted; the message comes from the server.
 */
data class SendError(val message: String) : SendPhotoState()
