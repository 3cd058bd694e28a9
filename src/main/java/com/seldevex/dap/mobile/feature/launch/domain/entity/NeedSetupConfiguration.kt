/*
 * Singleton CheckConfigurationAndForceUpdateState value that carries no data; its data object
 * toString prints its name.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

data object NeedSetupConfiguration : CheckConfigurationAndForceUpdateState()
