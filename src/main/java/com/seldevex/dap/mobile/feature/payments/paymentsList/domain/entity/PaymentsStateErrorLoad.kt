/*
 * Failure case of PaymentsState that holds no data and is represented by one shared object.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

data object PaymentsStateErrorLoad : PaymentsState()
