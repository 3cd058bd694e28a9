/*
 * Calls the configuration repository and turns each Retrofit response or thrown exception into a
 * success or error entity, so exceptions from these calls do not reach callers. The configuration
 * call is bounded by a timeout and drops empty identifier strings, and its errors carry no detail.
 * Environment errors get a message from the injected error factory, built either from the error
 * body and status code or from the exception.
 */
package com.seldevex.dap.mobile.network.controller.configuration

import com.seldevex.dap.mobile.network.controller.configuration.entity.ConfigurationNetworkEntity
import com.seldevex.dap.mobile.network.controller.configuration.entity.ConfigurationNetworkError
import com.seldevex.dap.mobile.network.controller.configuration.entity.ConfigurationNetworkSuccess
import com.seldevex.dap.mobile.network.controller.configuration.entity.EnvironmentsNetworkEntity
import com.seldevex.dap.mobile.network.controller.configuration.entity.EnvironmentsNetworkError
import com.seldevex.dap.mobile.network.controller.configuration.entity.EnvironmentsNetworkSuccess
import com.seldevex.dap.mobile.network.entity.configuration.NetworkRemoteConfiguration
import com.seldevex.dap.mobile.network.protocol.INetworkErrorFactory

import kotlinx.coroutines.withTimeout
import javax.inject.Inject

class ConfigurationInteractor @Inject constructor(
    private val errorFactory: INetworkErrorFactory,
    private val repository: IConfigurationRepository
) : IConfigurationInteractor {

    private companion object {
        /**
         * This is a limit in milliseconds, so 15_000L is 15 seconds.
         */
        private const val COMBINED_CONFIG_TIMEOUT_MS = 15_000L
    }

    override suspend fun getConfiguration(
        platform: String?,
        appVersion: String?,
        phone: String?,
        installationId: String?,
        appmetricaDeviceId: String?,
        adjustId: String?,
        longTempo: Boolean
    ): ConfigurationNetworkEntity {
        return try {
            // When the limit is passed, withTimeout throws a TimeoutCancellationException, which
            // is an Exception, so the catch below returns ConfigurationNetworkError.
            val response = withTimeout(COMBINED_CONFIG_TIMEOUT_MS) {
                // takeIf maps "" to null, so an empty identifier is treated like a missing one;
                // Retrofit leaves null query parameters out of the URL.
                repository.getConfiguration(
                    platform,
                    appVersion,
                    phone,
                    installationId?.takeIf { it.isNotEmpty() },
                    appmetricaDeviceId?.takeIf { it.isNotEmpty() },
                    adjustId?.takeIf { it.isNotEmpty() },
                    longTempo
                )
            }
            if (response.isSuccessful) {
                // A successful response with no body yields a default NetworkRemoteConfiguration
                // rather than an error.
                ConfigurationNetworkSuccess(
                    response.body() ?: NetworkRemoteConfiguration()
                )
            } else {
                ConfigurationNetworkError
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ConfigurationNetworkError
        }
    }

    override suspend fun getEnvironments(): EnvironmentsNetworkEntity {
        return try {
            val response = repository.getEnvironments()
            if (response.isSuccessful) {
                EnvironmentsNetworkSuccess(
                    response.body() ?: emptyList()
                )
            } else {
                // A missing error body becomes an empty string, so the factory still gets the
                // status code, for example 503, to build its message.
                EnvironmentsNetworkError(errorFactory.getNetworkError(response.errorBody()?.string()
                    ?: "", response.code()).errorMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EnvironmentsNetworkError(errorFactory.getNetworkError(e).errorMessage)
        }
    }
}
