/*
 * Retrofit service interface for the two filter endpoints, each returning a raw Response so the
 * caller can inspect the status. A null uuid means Retrofit omits that header.
 */
package com.seldevex.dap.mobile.network.controller.filters

import com.seldevex.dap.mobile.network.controller.filters.data.FiltersRequestBody
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkFilters
import com.seldevex.dap.mobile.network.controller.filters.entity.NetworkMalls
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface IFiltersRepository {

    /**
     * The leading slash resolves the path against the base URL's host and drops any path the base
     * URL has.
     */
    @POST("/api/marketplace/combined-filters")
    suspend fun requestFilters(
        @Header("uuid") uuid: String? = null,
        @Body body: FiltersRequestBody
    ): Response<NetworkFilters>

    /**
     * cityGroupId, page and size go in the query string of this GET request.
     */
    @GET("/api/v1/mall/available/by-region")
    suspend fun requestMalls(
        @Header("uuid") uuid: String? = null,
        @Query("cityGroupId") cityGroupId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<NetworkMalls>
}
