/*
 * Value holder; each of its four fields defaults to zero or empty.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payment

data class WithdrawData(
    val fromEntityId: Int = 0,
    val uuid: String = "",
    val executorCardId: String = "",
    val ids: List<Int> = emptyList()
)
