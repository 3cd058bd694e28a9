/*
 * Contract for the layer below the controller. It has the same configuration and environment
 * calls, but the platform string is an explicit nullable argument that the caller must supply.
 */
package com.seldevex.dap.mobile.network.controller.configuration

import com.seldevex.dap.mobile.network.controller.configuration.entity.ConfigurationNetworkEntity
import com.seldevex.dap.mobile.network.controller.configuration.entity.EnvironmentsNetworkEntity

interface IConfigurationInteractor {
    suspend fun getConfiguration(
        platform: String?,
        appVersion: String?,
        phone: String?,
        installationId: String?,
        appmetricaDeviceId: String?,
        adjustId: String?,
        longTempo: Boolean
    ): ConfigurationNetworkEntity

    suspend fun getEnvironments(): EnvironmentsNetworkEntity
}
