/*
 * A single object marking a successful photo send.
 */
package com.seldevex.dap.mobile.feature.photo.check.domain.entity

data object SendPhotoSuccess: SendPhotoEntity()
