/*
 * Retrofit service for the push endpoints; both calls return the raw Response so the interactor
 * can inspect the status code and error body itself.
 */
package com.seldevex.dap.mobile.network.controller.push

import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserPushData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface IPushRepository {

    /**
     * Retrofit rejects a body on DELETE unless hasBody is true, so this flag lets data travel with
     * the token.
     */
    @HTTP(method = "DELETE", path = "api/notification/unsubscribe/{token}", hasBody = true)
    suspend fun unsubscribePush(@Path("token") token: String?, @Body data: String?): Response<NetworkSimpleData>

    @POST("/api/push")
    suspend fun updatePushData(
        @Header("uuid") uuid: String? = null,
        @Body data: NetworkUserPushData?
    ): Response<NetworkSimpleData>

}
