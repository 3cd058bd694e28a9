/*
 * Retrofit service describing the two HTTP GET endpoints used for configuration. Each suspend call
 * returns the raw Response, so callers can inspect the status code and the error body themselves.
 */
package com.seldevex.dap.mobile.network.controller.configuration

import com.seldevex.dap.mobile.network.entity.NetworkEnvironmentItem
import com.seldevex.dap.mobile.network.entity.configuration.NetworkRemoteConfiguration

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IConfigurationRepository {
    /**
     * Each argument becomes a query parameter: null values are left out of the URL, and longTempo
     * is always sent as true or false.
     */
    @GET("/api/v1/mobile/combined-config")
    suspend fun getConfiguration(
        @Query("platform") platform: String?,
        @Query("appVersion") appVersion: String?,
        @Query("phone") phone: String?,
        @Query("installationId") installationId: String?,
        @Query("appmetricaDeviceId") appmetricaDeviceId: String?,
        @Query("adjustId") adjustId: String?,
        @Query("longTempo") longTempo: Boolean
    ): Response<NetworkRemoteConfiguration>

    @GET("/env/urls")
    suspend fun getEnvironments(): Response<List<NetworkEnvironmentItem>>
}
