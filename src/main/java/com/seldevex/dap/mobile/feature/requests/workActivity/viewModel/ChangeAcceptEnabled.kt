/*
 * State carrying one enabled flag for the accept action of the request worker screen.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.viewModel

data class ChangeAcceptEnabled(val enabled: Boolean) : RequestWorkerViewModelState()
