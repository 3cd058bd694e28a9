/*
 * Data-free singleton state signalling that the rate dialog should be shown.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.viewModel

data object ShowRateDialog : RequestWorkerViewModelState()
