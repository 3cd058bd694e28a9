/*
 * Single stateless signal that the configuration setup step is needed.
 */
package com.seldevex.dap.mobile.feature.launch.viewModel

internal data object SetupConfiguration : LaunchViewModelState()
