/*
 * PaymentsAgreementEntity case named Completed, carrying a list of PaymentAgreementItem entries.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentAgreementItem

data class PaymentsAgreementCompleted(val items: List<PaymentAgreementItem>) : PaymentsAgreementEntity()
