/*
 * Sealed root of combined photos-and-signature outcomes; subclasses share this package.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates

sealed class SendPhotosAndSignatureState
