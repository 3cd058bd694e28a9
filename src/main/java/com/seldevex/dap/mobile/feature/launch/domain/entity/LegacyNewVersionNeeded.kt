/*
 * Check result that wraps the force-update feature's LegacyNewVersionNeeded state and passes its
 * update data on to the launch flow.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

import com.seldevex.dap.mobile.feature.forceUpdate.domain.entity.CheckUpdateState

data class LegacyNewVersionNeeded(
    val updates: CheckUpdateState.LegacyNewVersionNeeded
): CheckConfigurationAndForceUpdateState()
