/*
 * Sealed root for signature-send outcomes, so when-expressions can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates

sealed class SendSignatureState
