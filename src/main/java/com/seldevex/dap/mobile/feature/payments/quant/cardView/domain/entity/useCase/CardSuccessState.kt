package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase

import `j$`.time.YearMonth

data class CardSuccessState(
    val name: String,
    val expiration: YearMonth,
    val number: String
) : CardDataState()
