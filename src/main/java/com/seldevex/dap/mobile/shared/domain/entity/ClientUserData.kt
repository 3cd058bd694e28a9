/*
 * Holds a client's money amounts as Long values: two nullable balances start as null, and the
 * other amounts start at zero.
 */
package com.seldevex.dap.mobile.shared.domain.entity

data class ClientUserData(
    private var factAmountEmployee: Long = 0,
    private var creditAmountEmployee: Long = 0,
    private var factReservedAmountEmployee: Long = 0,
    private var availableBalance: Long? = null,
    private var availableAmount: Long? = null,
    private var balance: Long = 0,
)
