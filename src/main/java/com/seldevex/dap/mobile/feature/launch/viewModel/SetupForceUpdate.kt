/*
 * LaunchViewModelState passing a CheckUpdateState on to force-update setup.
 */
package com.seldevex.dap.mobile.feature.launch.viewModel

import com.seldevex.dap.mobile.feature.forceUpdate.domain.entity.CheckUpdateState

internal data class SetupForceUpdate(val state: CheckUpdateState) : LaunchViewModelState()
