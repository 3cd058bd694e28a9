/*
 * Data-free singleton state signalling that a loader should be shown.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.viewModel

data object ShowLoader : RequestWorkerViewModelState()
