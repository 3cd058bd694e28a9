/*
 * Sealed root for photo-send results, such as SendPhotoSuccess.
 */
package com.seldevex.dap.mobile.feature.photo.check.domain.entity

sealed class SendPhotoEntity
