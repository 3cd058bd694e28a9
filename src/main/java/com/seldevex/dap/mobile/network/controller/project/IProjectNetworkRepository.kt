/*
 * Declares the Retrofit HTTP API for projects, retail outlets, brands, category description
 * wizards, requirement documents and address rates; Retrofit builds the implementation at runtime
 * from these annotations. Every call is a suspend function returning a Response wrapper, so
 * callers check the status code and read either the body or the error body themselves. Most
 * methods take an optional uuid header, which Retrofit leaves out of the request when it is null.
 * Project fetch, list, create and update exist in parallel v1, v2 and v3 paths that share the same
 * request and response types.
 */
package com.seldevex.dap.mobile.network.controller.project

import com.seldevex.dap.mobile.network.entity.NetworkProjectBrands
import com.seldevex.dap.mobile.network.entity.NetworkProjectCreateData
import com.seldevex.dap.mobile.network.entity.NetworkProjectRequirements
import com.seldevex.dap.mobile.network.entity.NetworkRateData
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizard
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectData
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutlet
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutletCreate
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutletTemplate
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutlets

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IProjectNetworkRepository {

    /**
     * The id is placed into the path, and the result comes back in a Response whether or not the
     * status is 2xx; on failure the body is null.
     */
    @DELETE("/api/mobile/projects/{id}")
    suspend fun deleteProject(
        @Header("uuid") uuid: String? = null,
        @Path("id") id: Int
    ): Response<NetworkSimpleData>

    /**
     * Both query values are non-null, so each request carries brandId and addressSuggestId.
     */
    @GET("/api/v2/mobile/retail-outlet/template/normal/fields")
    suspend fun findProjectOutletTemplate(
        @Header("uuid") uuid: String? = null,
        @Query("brandId") brandId: Long,
        @Query("addressSuggestId") addressSuggestId: String
    ): Response<NetworkProjectOutletTemplate>

    /**
     * A paged typeahead search: page and size are always sent, while a null query is dropped from
     * the URL.
     */
    @GET("/api/v2/mobile/retail-outlet/typeahead")
    suspend fun findProjectOutlets(
        @Header("uuid") uuid: String? = null,
        @Query("brandId") brandId: Long,
        @Query("query") query: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Response<NetworkProjectOutlets>

    /**
     * Unlike most methods here, this one sends no uuid header and takes both ids as path segments.
     */
    @GET("/api/category/{categoryId}/description/{brandId}")
    suspend fun getDescriptionWizard(
        @Path("categoryId") categoryId: Int,
        @Path("brandId") brandId: Int
    ): Response<NetworkDescriptionWizard>

    /**
     * all is always sent and defaults to false, so a plain call produces all=false rather than
     * omitting the flag.
     */
    @GET("/api/organizations/{clientId}/brands")
    suspend fun getProjectBrands(
        @Header("uuid") uuid: String? = null,
        @Path("clientId") clientId: Int,
        @Query("all") all: Boolean = false
    ): Response<NetworkProjectBrands>

    @GET("/api/mobile/projects/{id}")
    suspend fun getProjectById(
        @Header("uuid") uuid: String? = null,
        @Path("id") id: Int
    ): Response<NetworkProjectData>

    @GET("/api/v2/mobile/projects/{id}")
    suspend fun getProjectByIdV2(
        @Header("uuid") uuid: String? = null,
        @Path("id") id: Int
    ): Response<NetworkProjectData>

    @GET("/api/v3/mobile/projects/{id}")
    suspend fun getProjectByIdV3(
        @Header("uuid") uuid: String? = null,
        @Path("id") id: Int
    ): Response<NetworkProjectData>

    @GET("/api/requirements/documents")
    suspend fun getProjectRequirementsDocuments(
        @Header("uuid") uuid: String? = null,
    ): Response<List<NetworkProjectRequirements>>

    /**
     * Overloaded with the two-argument getRate below, and Kotlin picks the version by its
     * parameters: this four-argument form calls the v2 path and also sends projectId and brandId.
     */
    @GET("/api/v2/rates/address/")
    suspend fun getRate(
        @Query("address") address: String,
        @Query("projectId") projectId: Int,
        @Query("categoryId") categoryId: Int,
        @Query("brandId") brandId: Int
    ): Response<NetworkRateData>

    /**
     * The two-argument form calls the v1 path with only the address and categoryId.
     */
    @GET("/api/rates/address/")
    suspend fun getRate(
        @Query("address") address: String,
        @Query("categoryId") categoryId: Int,
    ): Response<NetworkRateData>

    /**
     * Query values left null are omitted, so without offset and take the paging is left to the
     * server. For example, requestClientProjects(offset = 20, take = 10) sends offset=20, take=10,
     * orderBy=LAST_ACTIVE_SHIFT_DATE, direction=desc and showWithNotShift=false.
     */
    @GET("/api/mobile/projects/")
    suspend fun requestClientProjects(
        @Header("uuid") uuid: String? = null,
        @Query("filter") filter: String? = null,
        @Query("offset") offset: Int? = null,
        @Query("take") take: Int? = null,
        @Query("orderBy") orderBy: String? = "LAST_ACTIVE_SHIFT_DATE",
        @Query("direction") direction: String? = "desc",
        @Query("showWithNotShift") showWithNotShift: Boolean = false,
    ): Response<List<NetworkProjectData>>

    /**
     * The parameters and defaults match the v1 list call, but each declaration holds its own copy
     * of the defaults, so changing one leaves the others as they were.
     */
    @GET("/api/v2/mobile/projects/")
    suspend fun requestClientProjectsV2(
        @Header("uuid") uuid: String? = null,
        @Query("filter") filter: String? = null,
        @Query("offset") offset: Int? = null,
        @Query("take") take: Int? = null,
        @Query("orderBy") orderBy: String? = "LAST_ACTIVE_SHIFT_DATE",
        @Query("direction") direction: String? = "desc",
        @Query("showWithNotShift") showWithNotShift: Boolean = false,
    ): Response<List<NetworkProjectData>>

    @GET("/api/v3/mobile/projects/")
    suspend fun requestClientProjectsV3(
        @Header("uuid") uuid: String? = null,
        @Query("filter") filter: String? = null,
        @Query("offset") offset: Int? = null,
        @Query("take") take: Int? = null,
        @Query("orderBy") orderBy: String? = "LAST_ACTIVE_SHIFT_DATE",
        @Query("direction") direction: String? = "desc",
        @Query("showWithNotShift") showWithNotShift: Boolean = false,
    ): Response<List<NetworkProjectData>>

    @PUT("/api/mobile/projects/{id}")
    suspend fun changeProject(
        @Header("uuid") uuid: String? = null,
        @Path("id") id: Int,
        @Body projects: NetworkProjectCreateData
    ): Response<NetworkSimpleData>

    @PUT("/api/v2/mobile/projects/{id}")
    suspend fun changeProjectV2(
        @Header("uuid") uuid: String? = null,
        @Path("id") id: Int,
        @Body projects: NetworkProjectCreateData
    ): Response<NetworkSimpleData>

    /**
     * Unlike v1 and v2, the v3 update has no id path segment, so the request carries only the
     * header and the body.
     */
    @PUT("/api/v3/mobile/projects/")
    suspend fun changeProjectV3(
        @Header("uuid") uuid: String? = null,
        @Body projects: NetworkProjectCreateData
    ): Response<NetworkSimpleData>

    /**
     * Creation uses the same body type as the updates and the same NetworkSimpleData result.
     */
    @POST("/api/mobile/projects/")
    suspend fun createProject(
        @Header("uuid") uuid: String? = null,
        @Body project: NetworkProjectCreateData
    ): Response<NetworkSimpleData>

    /**
     * Returns the created outlet as NetworkProjectOutlet rather than the NetworkSimpleData that
     * project writes return.
     */
    @POST("/api/v2/mobile/retail-outlet")
    suspend fun createProjectOutlet(
        @Header("uuid") uuid: String? = null,
        @Body request: NetworkProjectOutletCreate
    ): Response<NetworkProjectOutlet>

    @POST("/api/v2/mobile/projects/")
    suspend fun createProjectV2(
        @Header("uuid") uuid: String? = null,
        @Body project: NetworkProjectCreateData
    ): Response<NetworkSimpleData>

    @POST("/api/v3/mobile/projects/")
    suspend fun createProjectV3(
        @Header("uuid") uuid: String? = null,
        @Body project: NetworkProjectCreateData
    ): Response<NetworkSimpleData>
}
