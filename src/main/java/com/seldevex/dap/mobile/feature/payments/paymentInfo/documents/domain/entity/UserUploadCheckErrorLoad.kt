/*
 * Singleton result signalling that uploading the check file failed.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity

data object UserUploadCheckErrorLoad : UserUploadCheckEntity()
