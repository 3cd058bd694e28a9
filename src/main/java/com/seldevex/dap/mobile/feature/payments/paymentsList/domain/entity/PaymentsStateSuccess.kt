/*
 * PaymentsState case named Success, holding PaymentsItem lists grouped under string keys.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsItem

data class PaymentsStateSuccess(val items: Map<String, List<PaymentsItem>>) : PaymentsState()
