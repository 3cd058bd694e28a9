/*
 * Singleton state for the partnership check, a subtype of CheckingTransferAvailableViewModelState.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel

data object CheckPartnership : CheckingTransferAvailableViewModelState()
