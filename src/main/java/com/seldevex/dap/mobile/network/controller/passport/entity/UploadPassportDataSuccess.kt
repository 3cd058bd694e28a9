/*
 * Successful passport data upload outcome, a singleton with no payload.
 */
package com.seldevex.dap.mobile.network.controller.passport.entity

data object UploadPassportDataSuccess : UploadPassportDataEntity()
