/*
 * Retrofit endpoints sharing one partnership path: POST sets up the partnership, and GET reads its
 * status.
 */
package com.seldevex.dap.mobile.network.controller.fns

import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.fns.NetworkPartnershipStatus
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface IFNSRepository {

    /**
     * A null uuid leaves the uuid header out; FNSInteractor passes null whenever it is given an
     * empty string.
     */
    @POST("/api/my-tax/partnership")
    suspend fun setupPartnership(
        @Header("uuid") uuid: String? = null,
    ): Response<NetworkSimpleData>

    @GET("/api/my-tax/partnership")
    suspend fun getPartnershipStatus(
        @Header("uuid") uuid: String? = null,
    ): Response<NetworkPartnershipStatus>

}
