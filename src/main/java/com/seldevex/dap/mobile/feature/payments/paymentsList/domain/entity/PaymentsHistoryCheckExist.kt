package com.seldevex.dap.mobile.feature.payments.paymentsList.domain.entity

//history data exists
data object PaymentsHistoryCheckExist : PaymentsHistoryState()
