/*
 * Sealed root type for the possible outcomes of a photo upload.
 */
package com.seldevex.dap.mobile.network.controller.passport.entity

sealed class UploadPhotosEntity
