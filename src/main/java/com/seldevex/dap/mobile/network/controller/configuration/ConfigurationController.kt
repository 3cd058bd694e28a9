/*
 * Adds a platform name to configuration requests and passes them on, along with the environments
 * lookup, to the injected interactor. The platform comes from a fixed companion flag, so every
 * call sends the same value.
 */
package com.seldevex.dap.mobile.network.controller.configuration

import com.seldevex.dap.mobile.network.controller.configuration.entity.ConfigurationNetworkEntity
import com.seldevex.dap.mobile.network.controller.configuration.entity.EnvironmentsNetworkEntity
import javax.inject.Inject

class ConfigurationController @Inject constructor(
    private val interactor: IConfigurationInteractor
) : IConfigurationController {

    companion object {
        /**
         * This is fixed at false, so getPlatform returns "ANDROID" and the static accessor reports
         * false.
         */
        private val isHuaweiBuild = false

        fun isHuaweiBuild(): Boolean {
            return isHuaweiBuild
        }
    }

    private fun getPlatform(): String {
        return if (isHuaweiBuild) "HUAWEI" else "ANDROID"
    }

    override suspend fun getConfiguration(
        appVersion: String?,
        phone: String?,
        installationId: String?,
        appmetricaDeviceId: String?,
        adjustId: String?,
        longTempo: Boolean
        ): ConfigurationNetworkEntity {
        // The platform is inserted as the first argument; the caller's values pass through
        // unchanged.
        return interactor.getConfiguration(
            getPlatform(),
            appVersion,
            phone,
            installationId,
            appmetricaDeviceId,
            adjustId,
            longTempo
        )
    }

    override suspend fun getEnvironments(): EnvironmentsNetworkEntity {
        return interactor.getEnvironments()
    }
}
