/*
 * ClientBalanceState case that carries the balance and the limit as Long values.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

data class ClientBalance(
    val balance: Long,
    val limit: Long,
) : ClientBalanceState()
