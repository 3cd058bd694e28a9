/*
 * Reports a withdraw list load: transactions as plain Int values plus the card, or a payload-free
 * error.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity

import com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem

sealed class WithdrawListState {
    data class WithdrawListSuccess(
        val transactions: List<Int>,
        val card: CardViewItem
    ) : WithdrawListState()
    data object WithdrawListError : WithdrawListState()
}
