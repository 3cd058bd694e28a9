/*
 * Data-free CheckConfigurationAndForceUpdateState singleton, matched by type in a when expression.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object SetupConfigurationNetworkError : CheckConfigurationAndForceUpdateState()
