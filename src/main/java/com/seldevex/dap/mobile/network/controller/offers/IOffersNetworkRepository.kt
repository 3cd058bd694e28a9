/*
 * Declares the Retrofit HTTP API for offers, tasks, favorites and a connection check. Retrofit
 * builds the implementation, and each suspend method sends one request. Each method returns the
 * raw Response, so a non-2xx status comes back as a value to inspect. A network or decoding
 * failure is thrown from the call instead. Most methods send an optional uuid header, which
 * Retrofit leaves out when it is null, and paged lists use offset and take query parameters.
 */
package com.seldevex.dap.mobile.network.controller.offers

import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.NetworkWorkItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkFilteredOffers
import com.seldevex.dap.mobile.network.entity.offers.NetworkFilteredOffersFilter
import com.seldevex.dap.mobile.network.entity.offers.NetworkMainData
import com.seldevex.dap.mobile.network.entity.offers.NetworkMainDistanceData
import com.seldevex.dap.mobile.network.entity.offers.NetworkOfferItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffers
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersFilters
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersItem
import com.seldevex.dap.mobile.network.entity.profile.NetworkJobExtended
import com.seldevex.dap.mobile.network.entity.timeFilters.NetworkTimeFilters
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path begins with a slash, so Retrofit resolves it from the host root of the base URL and
 * drops any path segment the base URL carries. Trailing slashes are sent exactly as written.
 */
interface IOffersNetworkRepository {
    @POST("/api/executor/main")
    suspend fun getMainOffers(
        @Header("uuid") uuid: String? = null,
        @Body body: NetworkMainDistanceData,
    ): Response<NetworkMainData>

    /**
     * Hits the same endpoint as getActiveTasksOffers and differs only in the element type the JSON
     * list is decoded into: NetworkJobExtended here, NetworkWorkItem there.
     */
    @GET("/api/activities/nearest")
    suspend fun getActiveTasks(
        @Header("uuid") uuid: String? = null,
        @Query("offset") offset: Int,
        @Query("take") take: Int,
    ): Response<List<NetworkJobExtended>>

    @GET("/api/activities/cancelled")
    suspend fun getCancelledTasks(
        @Header("uuid") uuid: String? = null,
        @Query("offset") offset: Int,
        @Query("take") take: Int,
    ): Response<List<NetworkJobExtended>>

    /**
     * With the defaults, a call that passes only the uuid asks for one item from offset 0, which
     * is the first entry of the cancelled list.
     */
    @GET("/api/activities/cancelled")
    suspend fun getCancelledTask(
        @Header("uuid") uuid: String? = null,
        @Query("offset") offset: Int = 0,
        @Query("take") take: Int = 1
    ): Response<List<NetworkJobExtended>>

    /**
     * The archive calls use the v3 completed path, while the active and cancelled calls use
     * unversioned paths.
     */
    @GET("/api/v3/activities/completed")
    suspend fun getArchiveTasks(
        @Header("uuid") uuid: String? = null,
        @Query("offset") offset: Int,
        @Query("take") take: Int,
    ): Response<List<NetworkJobExtended>>

    @GET("/api/activities/nearest")
    suspend fun getActiveTasksOffers(
        @Header("uuid") uuid: String? = null,
        @Query("offset") offset: Int,
        @Query("take") take: Int,
    ): Response<List<NetworkWorkItem>>

    @GET("/api/activities/cancelled")
    suspend fun getCancelledTasksOffers(
        @Header("uuid") uuid: String? = null,
        @Query("offset") offset: Int,
        @Query("take") take: Int,
    ): Response<List<NetworkWorkItem>>

    @GET("/api/v3/activities/completed")
    suspend fun getArchiveTasksOffers(
        @Header("uuid") uuid: String? = null,
        @Query("offset") offset: Int,
        @Query("take") take: Int,
    ): Response<List<NetworkWorkItem>>

    @GET("/api/v4/vacancies/{id}/")
    suspend fun getOfferV2(
        @Header("uuid") uuid: String? = null,
        @Path("id") id: Int
    ): Response<NetworkOfferItem>

    /**
     * offset, take and vacancyInfo are nullable, and Retrofit leaves a null query parameter out of
     * the URL. Passing null therefore sends the request without that parameter.
     */
    @GET("/api/vacancies/combo/{id}")
    suspend fun getOfferShifts(
        @Header("uuid") uuid: String? = null,
        @Path("id") id: Int,
        @Query("offset") offset: Int?,
        @Query("take") take: Int?,
        @Query("vacancyInfo") vacancyInfo: Boolean?
    ): Response<NetworkOfferItem>

    @POST("/api/marketplace/vacancies/")
    suspend fun getOffers(
        @Header("uuid") uuid: String? = null,
        @Query("offset") offset: Int?,
        @Query("take") take: Int?,
        @Body filters: NetworkOffersFilters,
    ): Response<List<NetworkOffers>>

    /**
     * Same parameters and body type as the first getOffers overload, but posted to the v3 path.
     */
    @POST("/api/v3/marketplace/vacancies")
    suspend fun getOffersV2(
        @Header("uuid") uuid: String? = null,
        @Query("offset") offset: Int?,
        @Query("take") take: Int?,
        @Body filters: NetworkOffersFilters,
    ): Response<List<NetworkOffers>>

    /**
     * The Kotlin parameters offset and take are sent under the query names page and size. This
     * POST carries no body.
     */
    @POST("/api/marketplace/vacancies/seen")
    suspend fun getSeenOffers(
        @Header("uuid") uuid: String? = null,
        @Query("page") offset: Int,
        @Query("size") take: Int,
    ): Response<List<NetworkOffersItem>>

    /**
     * The only call in this interface with no uuid header and no parameters.
     */
    @GET("/api/marketplace/time/filters/")
    suspend fun requestTimeFilters(): Response<NetworkTimeFilters>

    /**
     * Overloads getOffers. Kotlin picks this one when the body is a NetworkFilteredOffersFilter,
     * and it decodes a single NetworkFilteredOffers object rather than a list.
     */
    @POST("/api/marketplace/filter/deeplink/")
    suspend fun getOffers(
        @Header("uuid") uuid: String? = null,
        @Query("offset") offset: Int?,
        @Query("take") take: Int?,
        @Body filters: NetworkFilteredOffersFilter
    ): Response<NetworkFilteredOffers>

    //== Favorites ===========

    @POST("/api/marketplace/favorite/")
    suspend fun setOfferFavorite(
        @Header("uuid") uuid: String? = null,
        @Query("projectId") projectId: Long
    ): Response<NetworkSimpleData>

    /**
     * Mirrors setOfferFavorite on the same path with the same projectId query parameter, differing
     * only in the HTTP method.
     */
    @DELETE("/api/marketplace/favorite/")
    suspend fun deleteOfferFavorite(
        @Header("uuid") uuid: String? = null,
        @Query("projectId") projectId: Long
    ): Response<NetworkSimpleData>

    /**
     * Sends only the optional uuid header, and its body is decoded as NetworkSimpleData, as the
     * favorite calls are.
     */
    @GET("/api/check-connection")
    suspend fun checkConnection(
        @Header("uuid") uuid: String? = null
    ): Response<NetworkSimpleData>
}
