/*
 * Sealed result type for performer registration, matched by its objects.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.domain.entity

sealed class UserRegisterPerformerEntity
