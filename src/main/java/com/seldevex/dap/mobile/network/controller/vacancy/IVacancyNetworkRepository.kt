/*
 * Declares the Retrofit HTTP contract for vacancy work: reading vacancy details across several API
 * versions, creating client requests, managing executor category subscriptions, checking and
 * adding executors, changing a vacancy's selection state, executor typeahead search and
 * marketplace listings. Retrofit builds the implementation at runtime from these annotations, so
 * the interface holds no state and its calls have no required order. Each call is a suspend
 * function returning Response, so non-2xx statuses come back as values the caller must inspect,
 * while transport failures still throw. All calls except getCategories take an optional uuid
 * header.
 */
package com.seldevex.dap.mobile.network.controller.vacancy

import com.seldevex.dap.mobile.network.entity.NetworkCandidateInfo
import com.seldevex.dap.mobile.network.entity.NetworkDistanceFromData
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceDetailedVacancy
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceVacanciesData
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceVacancy
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.NetworkUserCategoriesData
import com.seldevex.dap.mobile.network.entity.NetworkVacancyCheckExecutor
import com.seldevex.dap.mobile.network.entity.NetworkVacancyCheckExecutors
import com.seldevex.dap.mobile.network.entity.NetworkVacancyRequest
import com.seldevex.dap.mobile.network.entity.NetworkVacancyShort
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryItem
import com.seldevex.dap.mobile.network.entity.project.NetworkCheckExecutor
import com.seldevex.dap.mobile.network.entity.project.NetworkCheckExecutors
import com.seldevex.dap.mobile.network.entity.project.NetworkExecutors
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectExecutors
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkCreateVacancyItem
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkDetailedVacancyItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A null uuid argument is left out of the request headers by Retrofit rather than sent empty,
 * which is why every uuid parameter can default to null.
 */
interface IVacancyNetworkRepository {

    /**
     * getVacancyById, getVacancyByIdVersion2 and getVacancyStatusById share one detail model, so
     * callers can switch between the v3, v2 and v4 paths without changing how the body is read.
     */
    @GET("api/v3/vacancies/{id}/")
    suspend fun getVacancyById(@Header("uuid") uuid: String? = null,
                               @Path("id") id: Int): Response<NetworkDetailedVacancyItem>

    @GET("api/v2/vacancies/{id}/")
    suspend fun getVacancyByIdVersion2(@Header("uuid") uuid: String? = null,
                                       @Path("id") id: Int): Response<NetworkDetailedVacancyItem>

    /**
     * When the caller omits link, the request carries the query link=web, so the parameter is
     * always present.
     */
    @GET("api/v4/vacancies/{id}/")
    suspend fun getVacancyStatusById(@Header("uuid") uuid: String? = null,
                                     @Path("id") id: Int,
                                     @Query("link") link: String = "web"): Response<NetworkDetailedVacancyItem>

    @POST("api/v2/mobile/client/request")
    suspend fun createVacancyRequest(@Header("uuid") uuid: String? = null,
                                     @Body data: NetworkCreateVacancyItem): Response<NetworkVacancyRequest>

    /**
     * Sends the same body and expects the same result type as createVacancyRequest; only the
     * versioned path differs.
     */
    @POST("api/v3/mobile/client/request")
    suspend fun createVacancyRequestV2(@Header("uuid") uuid: String? = null,
                                       @Body data: NetworkCreateVacancyItem): Response<NetworkVacancyRequest>

    @GET("api/category/items/")
    suspend fun getCategories(): Response<List<NetworkCategoryItem>>

    @GET("api/category/executor/")
    suspend fun getUserCategories(@Header("uuid") uuid: String? = null): Response<NetworkUserCategoriesData>

    /**
     * categoryIds is added with encoded = true, so Retrofit inserts it without escaping and the
     * caller must pass it already formatted. The two subscription flags always go out, as false
     * when not given.
     */
    @POST("api/category/executor/")
    suspend fun addUserCategories(@Header("uuid") uuid: String? = null,
                                  @Query("", encoded = true) categoryIds: String,
                                  @Query("pushSubscription") pushSubscription: Boolean = false,
                                  @Query("emailSubscription") emailSubscription: Boolean = false): Response<NetworkSimpleData>

    /**
     * The id here is a Long while the vacancy endpoints above use Int, so callers may need to
     * convert between them.
     */
    @GET("api/client/request/check-executor/{id}")
    suspend fun checkExecutor(@Header("uuid") uuid: String? = null,
                              @Path("id") id: Long,
                              @Query("phone") phone: String): Response<NetworkVacancyCheckExecutor>

    @POST("api/v2/client/request/check-executor")
    suspend fun checkExecutorBySpec(@Header("uuid") uuid: String? = null,
                                    @Body body: NetworkCheckExecutor): Response<NetworkVacancyCheckExecutor>

    /**
     * Batch form of checkExecutorBySpec: takes a NetworkCheckExecutors body and returns the plural
     * result type.
     */
    @POST("api/v2/client/request/check-executors")
    suspend fun checkExecutorsBySpec(@Header("uuid") uuid: String? = null,
                                     @Body body: NetworkCheckExecutors): Response<NetworkVacancyCheckExecutors>

    @POST("api/client/request/add-executor/{id}")
    suspend fun addExecutor(@Header("uuid") uuid: String? = null,
                            @Path("id") id: Long,
                            @Query(value = "phone") phone: String): Response<NetworkSimpleData>

    /**
     * A path starting with a slash is resolved against the host root, dropping any path segment in
     * the base URL, unlike the relative paths used by most other calls here. offset and take page
     * through the suggested list.
     */
    @GET("/api/v2/mobile/executor/vacancies/{vacancyId}")
    suspend fun getSuggestedVacancies(@Header("uuid") uuid: String? = null,
                                      @Path("vacancyId") vacancyId: Int,
                                      @Query("offset") offset: Int,
                                      @Query("take") take: Int): Response<List<NetworkVacancyShort>>

    /**
     * selectVacancy, rejectVacancy and approveVacancy differ only in the path segment and all
     * answer with NetworkSimpleData.
     */
    @PUT("api/vacancies/select/{vacancyId}")
    suspend fun selectVacancy(@Header("uuid") uuid: String? = null,
                              @Path("vacancyId") vacancyId: Int): Response<NetworkSimpleData>

    @PUT("api/vacancies/reject/{vacancyId}")
    suspend fun rejectVacancy(@Header("uuid") uuid: String? = null,
                              @Path("vacancyId") vacancyId: Int): Response<NetworkSimpleData>

    @PUT("api/vacancies/approve/{vacancyId}")
    suspend fun approveVacancy(@Header("uuid") uuid: String? = null,
                               @Path("vacancyId") vacancyId: Int): Response<NetworkSimpleData>

    /**
     * type and query are nullable; Retrofit omits a query parameter whose value is null, so the
     * server sees no filter rather than an empty one.
     */
    @GET("/api/v1/mobile/client/executors/typeahead")
    suspend fun getInvitedExecutors(@Header("uuid") uuid: String? = null,
                                    @Query("type") type: String?,
                                    @Query("projectId") projectId: Int,
                                    @Query("vacancyId") vacancyId: Long,
                                    @Query("query") query: String?,
                                    @Query("page") page: Int,
                                    @Query("size") size: Int): Response<NetworkProjectExecutors>

    /**
     * Body-based counterpart of getInvitedExecutors; its filters travel in NetworkExecutors
     * instead of query parameters.
     */
    @POST("/api/v2/mobile/client/executors/typeahead")
    suspend fun getInvitedExecutorsBySpec(@Header("uuid") uuid: String? = null,
                                          @Body body: NetworkExecutors): Response<NetworkProjectExecutors>

    /**
     * Uses POST even though it reads data, so the filter data can be sent as a JSON body.
     */
    @POST("api/marketplace/permanent-vacancies")
    suspend fun getVacancies(@Header("uuid") uuid: String? = null,
                             @Body request: NetworkMarketplaceVacanciesData): Response<List<NetworkMarketplaceVacancy>>

    /**
     * The origin for distance is sent as the request body, which makes this read a POST too.
     */
    @POST("api/marketplace/permanent-vacancies/{vacancyId}")
    suspend fun getVacancy(@Header("uuid") uuid: String? = null,
                           @Path("vacancyId") vacancyId: Int,
                           @Body distanceFrom: NetworkDistanceFromData): Response<NetworkMarketplaceDetailedVacancy>

    /**
     * Takes a Long vacancyId while getVacancy takes an Int for the same path segment.
     */
    @POST("api/marketplace/permanent-vacancies/{vacancyId}/respond")
    suspend fun getVacancyRespond(@Header("uuid") uuid: String? = null,
                                  @Path("vacancyId") vacancyId: Long,
                                  @Body responderInfo: NetworkCandidateInfo): Response<NetworkSimpleData>
}
