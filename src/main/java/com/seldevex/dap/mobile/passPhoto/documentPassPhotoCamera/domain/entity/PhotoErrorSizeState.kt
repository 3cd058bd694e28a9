/*
 * Upload result that makes sendPhoto show the size error message.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity

data object PhotoErrorSizeState : PhotoUploadState()
