/*
 * Suspending entry point that loads configuration and reports the outcome as a ConfigurationState.
 */
package com.seldevex.dap.mobile.feature.components.config

import com.seldevex.dap.mobile.feature.components.config.domain.entity.ConfigurationState

interface IConfigurationInteractor {
	suspend fun getConfiguration(isLongTempo: Boolean): ConfigurationState
}
