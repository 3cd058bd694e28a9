/*
 * Retrofit service for the category endpoints. Each method returns the raw Response, so
 * CategoriesInteractor can check the status and read the error body itself. The two bulk-update
 * methods post to the same path, and they differ only in whether a uuid header can be sent.
 */
package com.seldevex.dap.mobile.network.controller.categories

import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.categories.GetAllCategoriesEntity
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryWithStatusId
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryWithStatusIds
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ICategoriesNetworkRepository {

    /**
     * The interactor passes no arguments, so these defaults apply. It requests page 0 with at most
     * 1000 categories sorted by id ascending, and anything past the first 1000 is not fetched.
     */
    @GET("/api/category/paging?")
    suspend fun getAllCategories(
        @Query("direction") direction: String = "ASC",
        @Query("orderBy") orderBy: String = "id",
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 1000
    ): Response<GetAllCategoriesEntity>

    /**
     * When uuid is null, Retrofit omits the header. A caller that passes null gets the same
     * request as the header-less overload below.
     */
    @POST("/api/executor/categories/")
    suspend fun updateExecutorCategories(
        @Header("uuid") uuid: String? = null,
        @Body categoryWithStatusIds: NetworkCategoryWithStatusIds
    ) : Response<NetworkSimpleData>

    @POST("/api/executor/categories/single-category")
    suspend fun updateExecutorCategory(
        @Header("uuid") uuid: String? = null,
        @Body categoryWithStatusIds: NetworkCategoryWithStatusId
    ) : Response<NetworkSimpleData>

    /**
     * Same path as the bulk update above, with no uuid header parameter at all.
     */
    @POST("/api/executor/categories/")
    suspend fun updateExecutorCategories(
        @Body categoryWithStatusIds: NetworkCategoryWithStatusIds
    ) : Response<NetworkSimpleData>
}
