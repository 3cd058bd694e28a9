/*
 * MainViewModelState case carrying an error message string; internal to the module.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

internal data class ShowAlertError(val message: String) : MainViewModelState()
