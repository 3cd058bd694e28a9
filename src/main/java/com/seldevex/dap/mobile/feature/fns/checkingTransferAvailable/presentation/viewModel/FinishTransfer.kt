/*
 * State posted after a successful transfer, just before the 300 ms delay and navigation.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel

data object FinishTransfer: CheckingTransferAvailableViewModelState()
