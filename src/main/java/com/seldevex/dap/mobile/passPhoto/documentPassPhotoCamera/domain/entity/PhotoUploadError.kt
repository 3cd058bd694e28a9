/*
 * Declares a PhotoUploadEntity case that carries only a message string.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity

data class PhotoUploadError(val message: String) : PhotoUploadEntity()
