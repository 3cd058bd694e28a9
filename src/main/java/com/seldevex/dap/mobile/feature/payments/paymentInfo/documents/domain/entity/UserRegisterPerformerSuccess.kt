/*
 * Singleton result signalling that performer registration completed successfully.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity

data object UserRegisterPerformerSuccess : UserRegisterPerformerEntity()
