/*
 * Retrofit endpoint that refreshes tokens with a POST that sends the refresh token as the
 * refresh_token query parameter.
 */
package com.seldevex.dap.mobile.network.protocol.oauth

import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface IOAuthRefreshRepository {
    @POST("/api/mobile/token")
    suspend fun  refreshToken(@Query(value = "refresh_token") refreshToken: String): Response<NetworkSimpleData>
}
