/*
 * RequestWorkerViewModelState carrying an error message for the worker's activity screen.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.viewModel

data class ShowError(val message: String) : RequestWorkerViewModelState()
