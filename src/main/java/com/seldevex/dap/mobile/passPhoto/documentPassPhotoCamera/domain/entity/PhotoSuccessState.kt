/*
 * Upload result after which sendPhoto navigates to the main screen.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity

data object PhotoSuccessState : PhotoUploadState()
