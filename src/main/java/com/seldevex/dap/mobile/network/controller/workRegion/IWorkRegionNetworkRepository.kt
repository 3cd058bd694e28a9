/*
 * Retrofit service for the work-region endpoints: three GETs that parse into
 * GetWorkRegionsResponse, and two PUTs that send the region list as the JSON body and read the
 * reply as a String. Every method returns a Retrofit Response rather than the bare body, so
 * non-2xx codes arrive as values and the caller inspects the error body itself.
 */
package com.seldevex.dap.mobile.network.controller.workRegion

import com.seldevex.dap.mobile.network.controller.workRegion.entity.GetWorkRegionsResponse
import com.seldevex.dap.mobile.network.entity.NetworkWorkRegion
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IWorkRegionNetworkRepository {
  companion object {
    /**
     * Must stay const because annotation arguments have to be compile-time constants.
     */
    private const val DEFAULT_CONTENT_TYPE_HEADER = "Content-Type: application/json"
  }

  @GET("/city-groups/available")
  @Headers(DEFAULT_CONTENT_TYPE_HEADER)
  suspend fun getWorkRegions(): Response<GetWorkRegionsResponse>

  @GET("/city-groups/search/by-current-user")
  @Headers(DEFAULT_CONTENT_TYPE_HEADER)
  suspend fun getCurrentUserWorkRegions(): Response<GetWorkRegionsResponse>

  /**
   * Coordinates are appended as latitude and longitude query parameters without any range check.
   */
  @GET("/city-groups/search/by-location-with-selected")
  @Headers(DEFAULT_CONTENT_TYPE_HEADER)
  suspend fun getWorkRegionByLocation(
    @Query("latitude") latitude: Double,
    @Query("longitude") longitude: Double
  ): Response<GetWorkRegionsResponse>

  @PUT("/executors/ops/update-city-groups/{executorId}")
  @Headers(DEFAULT_CONTENT_TYPE_HEADER)
  suspend fun saveWorkRegions(
    @Path("executorId") executorId: Int,
    @Body regions: List<NetworkWorkRegion>
  ): Response<String>

  /**
   * Uses the same path template as the Int overload; only the type of the value placed in the
   * segment differs.
   */
  @PUT("/executors/ops/update-city-groups/{installationId}")
  @Headers(DEFAULT_CONTENT_TYPE_HEADER)
  suspend fun saveWorkRegions(
    @Path("installationId") installationId: String,
    @Body regions: List<NetworkWorkRegion>
  ): Response<String>
}
