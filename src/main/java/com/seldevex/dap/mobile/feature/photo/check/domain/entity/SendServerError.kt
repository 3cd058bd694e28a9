/*
 * A single object marking a server failure while sending.
 */
package com.seldevex.dap.mobile.feature.photo.check.domain.entity

data object SendServerError: SendPhotoState()
