/*
 * Retrofit description of the task endpoints. Three POST calls accept or cancel shifts or accept a
 * vacancy, and three GET calls fetch a client's active or completed shifts. Each returns the raw
 * Response, so HTTP error statuses arrive as values to inspect rather than as exceptions.
 */
package com.seldevex.dap.mobile.network.controller.tasks

import com.seldevex.dap.mobile.network.entity.NetworkListVacancyRequests
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.offers.NetworkAcceptShiftsData
import com.seldevex.dap.mobile.network.entity.offers.NetworkCancelShiftsData
import com.seldevex.dap.mobile.network.entity.offers.NetworkShiftsData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ITasksNetworkRepository {

    /**
     * uuid defaults to null, and Retrofit leaves a null header out of the request. ids is written
     * as the request body by the configured converter.
     */
    @POST("/api/mobile/executor/combo/accept")
    suspend fun acceptShifts(
        @Header("uuid") uuid: String? = null,
        @Body ids: NetworkShiftsData,
    ): Response<NetworkAcceptShiftsData>

    /**
     * The id fills the {id} path segment. For example, id 42 posts to
     * /api/mobile/executor/vacancies/42 with no body.
     */
    @POST("/api/mobile/executor/vacancies/{id}")
    suspend fun acceptTask(
        @Header("uuid") uuid: String? = null,
        @Path("id") id: Int,
    ): Response<NetworkSimpleData>

    @POST("/api/mobile/executor/combo/cancel")
    suspend fun cancelShifts(
        @Header("uuid") uuid: String? = null,
        @Body ids: NetworkShiftsData,
    ): Response<NetworkCancelShiftsData>

    /**
     * offset and take default to null, and Retrofit omits null query parameters. uuidCode is
     * required.
     */
    @GET("/api/v2/mobile/client/shifts/active")
    suspend fun getClientActiveTasks(
        @Header("uuid") uuid: String? = null,
        @Query("uuidCode") uuidCode: String,
        @Query("offset") offset: Int? = null,
        @Query("take") take: Int? = null,
    ): Response<NetworkListVacancyRequests>

    /**
     * Takes the same parameters as getClientActiveTasks but targets the v3 path, while the
     * complete-shifts call stays on v2.
     */
    @GET("/api/v3/mobile/client/shifts/active")
    suspend fun getClientActiveTasksV2(
        @Header("uuid") uuid: String? = null,
        @Query("uuidCode") uuidCode: String,
        @Query("offset") offset: Int? = null,
        @Query("take") take: Int? = null,
    ): Response<NetworkListVacancyRequests>

    @GET("/api/v2/mobile/client/shifts/complete")
    suspend fun getClientCompleteTasks(
        @Header("uuid") uuid: String? = null,
        @Query("uuidCode") uuidCode: String,
        @Query("offset") offset: Int? = null,
        @Query("take") take: Int? = null,
    ): Response<NetworkListVacancyRequests>

}
