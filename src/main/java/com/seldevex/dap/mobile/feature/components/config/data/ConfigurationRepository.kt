/*
 * Fetches configuration through the network controller on the injected coroutine context and turns
 * the network result into a domain state. A network error becomes the ConfigurationError object
 * and its details are dropped. On success, MapNetworkEntity maps the configuration into
 * ConfigurationSuccess.
 */
package com.seldevex.dap.mobile.feature.components.config.data

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.components.config.IConfigurationRepository
import com.seldevex.dap.mobile.feature.components.config.domain.entity.ConfigurationError
import com.seldevex.dap.mobile.feature.components.config.domain.entity.ConfigurationState
import com.seldevex.dap.mobile.feature.components.config.domain.entity.ConfigurationSuccess
import com.seldevex.dap.mobile.network.controller.configuration.IConfigurationController
import com.seldevex.dap.mobile.network.controller.configuration.entity.ConfigurationNetworkError
import com.seldevex.dap.mobile.network.controller.configuration.entity.ConfigurationNetworkSuccess
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

class ConfigurationRepository @Inject constructor(
	private val coroutinesContext: CoroutineContext,
	private val configurationController: IConfigurationController,
	private val mapNetworkEntity: MapNetworkEntity
) : IConfigurationRepository {

	override suspend fun getConfiguration(
		installationId: String,
		appVersion: String,
		phone: String?,
		appmetricaDeviceId: String,
		adjustId: String,
		isLongTempo: Boolean
	): ConfigurationState {
		// Runs the controller call and the mapping on the injected context, and gives back the
		// value of the when as the result.
		return withContext(coroutinesContext) {
			// The when has no else branch, so it compiles only because these two cases cover the
			// controller's result type. Adding another subtype would need a branch here.
			when (val entity = configurationController.getConfiguration(
				appVersion,
				phone,
				installationId,
				appmetricaDeviceId,
				adjustId,
				isLongTempo
			)) {
				is ConfigurationNetworkError -> ConfigurationError
				is ConfigurationNetworkSuccess -> ConfigurationSuccess(
					mapNetworkEntity
						.mapNetworkRemoteConfiguration(entity.configuration)
				)
			}
		}
	}

}
