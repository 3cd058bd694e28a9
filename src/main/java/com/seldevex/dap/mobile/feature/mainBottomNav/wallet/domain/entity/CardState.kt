/*
 * Whether the wallet has no card yet or one card item to show.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.wallet.domain.entity

import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem

sealed class CardState {
    data object CardEmpty : CardState()
    data class CardItem(val item: CardViewItem) : CardState()
}
