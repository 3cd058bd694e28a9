/*
 * Failure case of UserUploadCheckEntity, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity

data class UserUploadCheckError(val message: String) : UserUploadCheckEntity()
