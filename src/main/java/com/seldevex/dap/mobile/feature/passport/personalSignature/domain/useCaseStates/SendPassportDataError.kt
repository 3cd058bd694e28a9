package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates

/**
 * Sending the passport data failed with the given message.
 */
data class SendPassportDataError(val message: String) : SendPassportDataState()
