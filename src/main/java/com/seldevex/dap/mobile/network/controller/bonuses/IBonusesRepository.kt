/*
 * Retrofit API for executor bonuses: each call sends the uuid as a request header and returns the
 * raw Response, whose status the interactor inspects.
 */
package com.seldevex.dap.mobile.network.controller.bonuses

import com.seldevex.dap.mobile.network.entity.offers.NetworkBonusItems

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface IBonusesRepository {

    @GET("/api/executor/bonuses/active")
    suspend fun getActiveBonuses(@Header("uuid") uuid: String): Response<NetworkBonusItems>

    /**
     * Completed bonuses are paged through the page and size query parameters.
     */
    @GET("/api/executor/bonuses/completed")
    suspend fun getCompletedBonuses(
        @Header("uuid") uuid: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<NetworkBonusItems>

}
