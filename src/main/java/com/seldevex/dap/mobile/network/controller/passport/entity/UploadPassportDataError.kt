/*
 * Failure outcome of a passport data upload, holding its message text.
 */
package com.seldevex.dap.mobile.network.controller.passport.entity

data class UploadPassportDataError(val message: String) : UploadPassportDataEntity()
