/*
 * Payload-free SendPhotosState case marking a successful photo send.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.domain.responseStates

data object SendPhotosSuccess : SendPhotosState()
