/*
 * Singleton success case of SendPhotosAndSignatureState, compared by identity.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates

data object SendPhotosAndSignatureSuccess : SendPhotosAndSignatureState()
