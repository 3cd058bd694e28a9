/*
 * Payload-free SendPassportDataState case signalling the passport data was sent.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates

data object SendPassportDataSuccess : SendPassportDataState()
