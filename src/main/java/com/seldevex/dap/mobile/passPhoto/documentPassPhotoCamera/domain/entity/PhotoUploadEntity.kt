/*
 * Sealed root type for upload entities, extended by PhotoUploadSuccess.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity

sealed class PhotoUploadEntity
