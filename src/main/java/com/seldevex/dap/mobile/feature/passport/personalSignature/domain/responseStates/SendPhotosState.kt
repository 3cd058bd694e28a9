/*
 * Closed set of photo-send outcomes; subclasses must share this package.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates

sealed class SendPhotosState
