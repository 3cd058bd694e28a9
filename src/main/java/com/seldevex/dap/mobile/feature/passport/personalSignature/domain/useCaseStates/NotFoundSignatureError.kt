/*
 * Singleton SendPhotosAndSignatureState case reporting the signature was not found.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates

data object NotFoundSignatureError : SendPhotosAndSignatureState()
