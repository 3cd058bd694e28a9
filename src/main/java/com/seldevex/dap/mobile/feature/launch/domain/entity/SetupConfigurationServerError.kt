/*
 * Data-free CheckConfigurationAndForceUpdateState singleton, separate from the network-error
 * object so callers can branch on each.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object SetupConfigurationServerError : CheckConfigurationAndForceUpdateState()
