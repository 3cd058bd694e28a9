/*
 * Single stateless signal that an optional soft update is available.
 */
package com.seldevex.dap.mobile.feature.launch.viewModel

internal data object SetupSoftUpdate : LaunchViewModelState()
