/*
 * Payload-free SendSignatureState case for a successful signature send.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates

data object SendSignatureSuccess : SendSignatureState()
