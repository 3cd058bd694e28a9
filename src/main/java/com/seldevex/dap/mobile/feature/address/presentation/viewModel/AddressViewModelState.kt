/*
 * Closed set of screen states that AddressViewModel publishes through its state.
 */
package com.seldevex.dap.mobile.feature.address.presentation.viewModel

sealed class AddressViewModelState
