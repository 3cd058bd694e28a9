/*
 * Sealed root for send states, such as SendSuccess and SendServerError.
 */
package com.seldevex.dap.mobile.feature.photo.check.domain.entity

sealed class SendPhotoState {

}
