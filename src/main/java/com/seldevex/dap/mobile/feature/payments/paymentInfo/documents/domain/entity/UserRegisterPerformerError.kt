/*
 * Failure case of UserRegisterPerformerEntity, carrying the error message text.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity

data class UserRegisterPerformerError(val message: String) : UserRegisterPerformerEntity()
