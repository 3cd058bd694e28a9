/*
 * Singleton result signalling that performer registration failed to load.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity

data object UserRegisterPerformerErrorLoad : UserRegisterPerformerEntity()
