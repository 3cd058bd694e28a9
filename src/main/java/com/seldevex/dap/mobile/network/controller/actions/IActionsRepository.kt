/*
 * Retrofit declarations of the executor action endpoints; both calls send uuid as an HTTP header,
 * getAction puts id in the URL path, and getActions sends type, offset and take as query
 * parameters.
 */
package com.seldevex.dap.mobile.network.controller.actions

import com.seldevex.dap.mobile.network.controller.actions.entity.NetworkActionItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface IActionsRepository {

    @GET(value = "/api/executor/action/{id}")
    suspend fun getAction(
        @Header(value = "uuid") uuid: String,
        @Path(value = "id") id: String
    ): Response<NetworkActionItem>

    @GET(value = "/api/executor/actions")
    suspend fun getActions(
        @Header(value = "uuid") uuid: String,
        @Query(value = "type") type: String,
        @Query(value = "offset") offset: Int,
        @Query(value = "take") take: Int
    ): Response<List<NetworkActionItem>>
}
