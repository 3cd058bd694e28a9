/*
 * Upload result on which sendPhoto only hides the loader.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity

data object PhotoEmptyState : PhotoUploadState()
