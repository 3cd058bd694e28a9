package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates

/**
 * Uploading the signature failed with the given message.
 */
data class SendSignatureError(val message: String) : SendSignatureState()
