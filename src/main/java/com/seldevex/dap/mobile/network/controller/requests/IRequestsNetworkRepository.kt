/*
 * Declares the Retrofit HTTP endpoints for vacancy requests, each as a suspend function returning
 * Response, so a non-2xx status does not throw and the caller must check the status and body
 * itself. The uuid value travels as a request header; because it defaults to null and Retrofit
 * omits null header values, calls that leave it out send no uuid header.
 */
package com.seldevex.dap.mobile.network.controller.requests

import com.seldevex.dap.mobile.network.entity.NetworkPosition
import com.seldevex.dap.mobile.network.entity.NetworkRateData
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.NetworkUserLocationData
import com.seldevex.dap.mobile.network.entity.NetworkVacancyRequestItem
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkCreateVacancyItem
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkDeleteVacancyItem
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkVacancyCostData
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkVacancyFineData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IRequestsNetworkRepository {

    /**
     * The leading slash makes this path resolve from the host root, dropping any path segment of
     * the base URL; paths without it, such as the one on getClientRequestVacancyV2, resolve
     * relative to the base URL.
     */
    @GET("/api/v2/locations/vacancy/{vacancyId}")
    suspend fun getUsersLocation(
        @Header("uuid")
        uuid: String? = null,
        @Path("vacancyId")
        vacancyId: Int
    ): Response<List<NetworkUserLocationData>>

    @GET("/api/rates/address/")
    suspend fun getRate(
        @Query("address")
        address: String,
        @Query("categoryId")
        categoryId: Int,
        @Query("vacancyId")
        vacancyId: Int
    ): Response<NetworkRateData>

    @GET("api/v4/activity/request/{id}")
    suspend fun getClientRequestVacancyV2(
        @Header("uuid")
        uuid: String? = null,
        @Path("id")
        id: Int
    ): Response<NetworkVacancyRequestItem>

    @GET("api/positions/items/")
    suspend fun getPositions(
        @Header("uuid")
        uuid: String? = null
    ): Response<List<NetworkPosition>>

    /**
     * A null city drops the query parameter, giving a bare /api/positions/address request.
     */
    @GET("/api/positions/address")
    suspend fun getPositionsByAddress(
        @Header("uuid")
        uuid: String? = null,
        @Query("city")
        city: String? = null
    ): Response<List<NetworkPosition>>

    @POST("api/v2/mobile/client/request/cost")
    suspend fun getVacancyCost(
        @Header("uuid")
        uuid: String? = null,
        @Body
        request: NetworkCreateVacancyItem
    ): Response<NetworkVacancyCostData>

    /**
     * Example: getFine(12, 3) issues GET /api/vacancies/fine/12?newExecutors=3, with no uuid
     * header.
     */
    @GET("/api/vacancies/fine/{vacancyId}")
    suspend fun getFine(
        @Path("vacancyId")
        vacancyId: Int,
        @Query("newExecutors")
        newExecutors: Int
    ): Response<NetworkVacancyFineData>

    @HTTP(method = "DELETE", path = "api/vacancies/{vacancyId}", hasBody = true)
    suspend fun deleteVacancy(
        @Header("uuid")
        uuid: String? = null,
        @Path("vacancyId")
        vacancyId: Int,
        @Body
        request: NetworkDeleteVacancyItem
    ): Response<NetworkSimpleData>

    /**
     * Same endpoint as the three-argument getRate, just without the vacancyId query parameter.
     */
    @GET("/api/rates/address/")
    suspend fun getRate(
        @Query("address")
        address: String,
        @Query("categoryId")
        categoryId: Int
    ): Response<NetworkRateData>
}
