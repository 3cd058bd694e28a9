/*
 * Sealed result type for uploading a check file, matched by objects.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity

sealed class UserUploadCheckEntity
