/*
 * Contract for requesting remote configuration from the app's version, phone and device
 * identifiers, and for listing environments; callers supply no platform.
 */
package com.seldevex.dap.mobile.network.controller.configuration

import com.seldevex.dap.mobile.network.controller.configuration.entity.ConfigurationNetworkEntity
import com.seldevex.dap.mobile.network.controller.configuration.entity.EnvironmentsNetworkEntity

interface IConfigurationController {
    suspend fun getConfiguration(
        appVersion: String?,
        phone: String?,
        installationId: String?,
        appmetricaDeviceId: String?,
        adjustId: String?,
        longTempo: Boolean
    ): ConfigurationNetworkEntity
    suspend fun getEnvironments(): EnvironmentsNetworkEntity
}
