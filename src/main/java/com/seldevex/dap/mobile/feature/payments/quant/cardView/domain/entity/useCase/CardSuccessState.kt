/*
 * checkCardState success with name, number and a YearMonth expiration, as addCard takes.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase

import java.time.YearMonth

data class CardSuccessState(
    val name: String,
    val expiration: YearMonth,
    val number: String
) : CardDataState()
