/*
 * Payload-free SendSignatureState case for an empty signature result.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates

data object SignatureEmpty : SendSignatureState()
