/*
 * CheckConfigurationAndForceUpdateState variant holding a CheckUpdateState.NewVersionRecommended
 * value; two instances are equal when those values are equal.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

import com.seldevex.dap.mobile.feature.forceUpdate.domain.entity.CheckUpdateState

data class RecommendedForceUpdate(val updates: CheckUpdateState.NewVersionRecommended) :
    CheckConfigurationAndForceUpdateState()
