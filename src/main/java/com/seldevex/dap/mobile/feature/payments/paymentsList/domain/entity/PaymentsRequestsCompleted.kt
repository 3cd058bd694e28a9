/*
 * PaymentsRequestsEntity case named Completed, carrying a list of PaymentRequestItem entries.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentRequestItem

data class PaymentsRequestsCompleted(val items: List<PaymentRequestItem>) : PaymentsRequestsEntity()
