/*
 * Declares a PhotoUploadState case that carries only a message string.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity

data class PhotoErrorState(val message: String) : PhotoUploadState()
