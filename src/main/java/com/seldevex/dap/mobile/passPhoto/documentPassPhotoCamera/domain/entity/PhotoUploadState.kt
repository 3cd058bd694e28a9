/*
 * Sealed root of the upload results that sendPhoto branches on.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain.entity

sealed class PhotoUploadState
