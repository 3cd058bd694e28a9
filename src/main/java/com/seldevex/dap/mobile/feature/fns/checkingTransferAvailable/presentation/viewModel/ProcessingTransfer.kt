/*
 * State posted while the money transfer request is running.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel

data object ProcessingTransfer : CheckingTransferAvailableViewModelState()
