/*
 * PaymentsHistoryEntity case named Completed, carrying a list of PaymentHistoryItem entries.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentHistoryItem

data class PaymentsHistoryCompleted(val items: List<PaymentHistoryItem>) : PaymentsHistoryEntity()
