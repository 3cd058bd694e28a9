/*
 * Contract for fetching configuration from app and device identifiers. The phone may be null, and
 * the outcome comes back as a ConfigurationState.
 */
package com.seldevex.dap.mobile.feature.components.config

import com.seldevex.dap.mobile.feature.components.config.domain.entity.ConfigurationState

interface IConfigurationRepository {
	suspend fun getConfiguration(
		installationId: String,
		appVersion: String,
		phone: String?,
		appmetricaDeviceId: String,
		adjustId: String,
		isLongTempo: Boolean
	): ConfigurationState
}
