/*
 * A single object marking a successful send state.
 */
package com.seldevex.dap.mobile.feature.photo.check.domain.entity

data object SendSuccess: SendPhotoState()
