/*
 * Retrofit service for the call-center and news endpoints. Their leading slashes resolve them from
 * the host root, and the raw Responses leave status checks to callers.
 */
package com.seldevex.dap.mobile.network.controller.information

import com.seldevex.dap.mobile.network.entity.NetworkCallCenter
import com.seldevex.dap.mobile.network.entity.NetworkNewsItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface IInformationSdrNetworkRepository {

    @GET("/api/callcenter/")
    suspend fun getCallCenterNumber(): Response<NetworkCallCenter>

    /**
     * Attaches the companion's constant Content-Type header to every news request.
     */
    @Headers(
        DEFAULT_CONTENT_TYPE_HEADER,
    )
    @GET("/news/")
    suspend fun getNews(@Query("role") role: String, @Query("version") version: String): Response<List<NetworkNewsItem>>

    companion object {
        private const val DEFAULT_CONTENT_TYPE_HEADER = "Content-Type: application/json"
    }
}
