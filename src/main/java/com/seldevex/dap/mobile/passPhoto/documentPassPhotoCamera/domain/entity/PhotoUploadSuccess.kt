/*
 * Stateless singleton subtype of PhotoUploadEntity, with a data-object toString.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity

data object PhotoUploadSuccess : PhotoUploadEntity()
