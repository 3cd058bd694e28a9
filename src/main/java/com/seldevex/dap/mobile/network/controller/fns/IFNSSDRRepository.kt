/*
 * Retrofit service that posts transaction ids to a check-generation endpoint.
 */
package com.seldevex.dap.mobile.network.controller.fns

import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface IFNSSDRRepository {

    /**
     * Retrofit repeats the ids parameter once per element, e.g. ids=1&ids=2.
     */
    @POST("/payment-transactions/generate-check")
    suspend fun generateCheck(
        @Header("uuid") uuid: String? = null,
        @Query("ids") ids: List<Int>
    ): Response<NetworkSimpleData>
}
