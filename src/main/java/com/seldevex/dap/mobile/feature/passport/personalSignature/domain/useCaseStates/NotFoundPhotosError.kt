/*
 * Singleton SendPhotosAndSignatureState case reporting the photos were not found.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.useCaseStates

data object NotFoundPhotosError : SendPhotosAndSignatureState()
