/*
 * State carrying an hours value as text, used to reset the shown time.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.viewModel

data class ResetTime(val hours: String) : RequestWorkerViewModelState()
