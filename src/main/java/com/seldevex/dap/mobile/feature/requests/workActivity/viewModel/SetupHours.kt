/*
 * State carrying an hours value as ready-made text for setting up the hours display.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.viewModel

data class SetupHours(val hours: String) : RequestWorkerViewModelState()
