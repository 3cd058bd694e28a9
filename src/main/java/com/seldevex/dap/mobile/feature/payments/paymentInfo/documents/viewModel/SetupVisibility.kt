/*
 * Documents screen state carrying the PerformerType that visibility is set up from.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.PerformerType

data class SetupVisibility(val type: PerformerType) : PaymentDocumentsViewModelState()
