/*
 * Retrofit service for the mobile app rating endpoints. Each call takes an optional uuid header
 * and returns the raw Response, so the caller can check the status and the error body itself.
 */
package com.seldevex.dap.mobile.network.controller.rating

import com.seldevex.dap.mobile.network.entity.NetworkAppRatingData
import com.seldevex.dap.mobile.network.entity.NetworkAppRatingNeedData
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface IAppRatingNetworkRepository {
    @GET("/api/mobile-app-rating/ask-rating")
    suspend fun checkNeedRating(
        @Header("uuid") uuid: String? = null
    ): Response<NetworkAppRatingNeedData>

    /**
     * Sends the request object, serialized, as the PATCH body.
     */
    @PATCH("/api/mobile-app-rating/comment")
    suspend fun rateApp(
        @Header("uuid") uuid: String? = null,
        @Body request: NetworkAppRatingData
    ): Response<NetworkSimpleData>

    /**
     * The rating goes in the query string, for example rating 5 gives ?rating=5, and no body is
     * sent.
     */
    @POST("/api/mobile-app-rating/rating")
    suspend fun rateApp(
        @Header("uuid") uuid: String? = null,
        @Query("rating") rating: Int
    ): Response<NetworkSimpleData>
}
