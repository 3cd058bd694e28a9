package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates

/**
 * Uploading the photos failed with the given message.
 */
data class SendPhotosError(val message: String) : SendPhotosState()
