/*
 * PaymentsRequestsEntity case named Success, carrying a list of PaymentRequestItem entries.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentRequestItem

data class PaymentsRequestsSuccess(val items: List<PaymentRequestItem>) : PaymentsRequestsEntity()
