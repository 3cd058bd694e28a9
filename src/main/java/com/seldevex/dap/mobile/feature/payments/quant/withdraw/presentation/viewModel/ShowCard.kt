/*
 * WithdrawViewModelState case carrying one CardViewItem; data-class equality compares two
 * instances by that card.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel

import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem

data class ShowCard(val card: CardViewItem): WithdrawViewModelState()
