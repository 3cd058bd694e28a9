package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates

/**
 * One of the steps failed with the given message.
 */
data class SendPhotosAndSignatureError(val message: String) : SendPhotosAndSignatureState()
