/*
 * CheckConfigurationAndForceUpdateState variant that wraps a CheckUpdateState.NewVersionNeeded
 * value, with equality and copy generated from that field.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

import com.seldevex.dap.mobile.feature.forceUpdate.domain.entity.CheckUpdateState

data class NeedSetupForceUpdate(val updates: CheckUpdateState.NewVersionNeeded) :
    CheckConfigurationAndForceUpdateState()
