/*
 * Singleton WithdrawViewModelState case with no data; unlike ShowCard, it carries no card.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.viewModel

data object ShowEmptyCard: WithdrawViewModelState()
