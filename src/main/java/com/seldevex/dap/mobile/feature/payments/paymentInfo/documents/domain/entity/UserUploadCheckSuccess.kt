/*
 * Singleton result signalling that uploading the check file succeeded.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity

data object UserUploadCheckSuccess : UserUploadCheckEntity()
