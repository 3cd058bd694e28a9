/*
 * Retrofit service interface for the directors endpoint; Retrofit generates its implementation.
 */
package com.seldevex.dap.mobile.network.controller.directors

import com.seldevex.dap.mobile.network.entity.NetworkDirector
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface IDirectorsRepository {
    @GET("/api/client/directors")
    suspend fun getDirectors(
        @Header("uuid") uuid: String? = null,
        @Header("installationId") installationId: String? = null,
    ): Response<List<NetworkDirector>>
}
