/*
 * Sealed root for the states this transfer check posts to its observers.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.viewModel

sealed class CheckingTransferAvailableViewModelState
