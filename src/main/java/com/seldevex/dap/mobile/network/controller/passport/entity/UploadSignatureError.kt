/*
 * Failure outcome of a signature upload, holding its message text.
 */
package com.seldevex.dap.mobile.network.controller.passport.entity

data class UploadSignatureError(val message: String) : UploadSignatureEntity()
