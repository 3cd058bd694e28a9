/*
 * Stateless SendPhotosState case, a singleton, for the empty-photos outcome.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates

data object PhotosEmpty : SendPhotosState()
