/*
 * CheckConfigurationAndForceUpdateState singleton without fields, unlike the update variants that
 * wrap CheckUpdateState values.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object SoftUpdate : CheckConfigurationAndForceUpdateState()
