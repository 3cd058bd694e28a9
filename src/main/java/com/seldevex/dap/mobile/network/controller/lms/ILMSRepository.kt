/*
 * Retrofit endpoint that posts a course status body, optionally tagged with a uuid request header.
 */
package com.seldevex.dap.mobile.network.controller.lms

import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ILMSRepository {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not from the base URL
     * path.
     */
    @POST("/api/v1/courses/status")
    suspend fun sendStatusLMS(
        @Header("uuid") uuid: String? = null,
        @Body coursesStatus: NetworkCoursesData
    ): Response<NetworkSimpleData>
}
