/*
 * LaunchViewModelState carrying an error message as plain text.
 */
package com.seldevex.dap.mobile.feature.launch.viewModel

internal data class ShowError(val message: String) : LaunchViewModelState()
