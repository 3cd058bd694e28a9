package com.seldevex.dap.mobile.core.domain.entity.models.payment

import java.time.ZonedDateTime

/**
 * Every field has a default, so TransactionData() works; its date is the construction time, from
 * ZonedDateTime.now().
 */
data class TransactionData(
    val id: Int = 0,
    val date: ZonedDateTime = ZonedDateTime.now(),
    val amount: Double = 0.0,
    val title: String = "",
    val text: String = ""
)
