/*
 * Retrofit service for links, tutorials and read-marking calls. Each call returns a raw Response,
 * so HTTP error codes come back as values rather than exceptions, while transport failures still
 * throw. Paths without a leading slash resolve against the base URL's path, and those with one
 * resolve from the host root.
 */
package com.seldevex.dap.mobile.network.controller.information

import com.seldevex.dap.mobile.network.entity.NetworkQuestionItem
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.configuration.NetworkUpdateInfoMessage
import com.seldevex.dap.mobile.network.entity.configuration.NetworkUpdateInfoSheet
import com.seldevex.dap.mobile.network.entity.links.NetworkAboutVentraLinks
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface IInformationNetworkRepository {

    /**
     * A Kotlin caller that omits platform sends "ANDROID".
     */
    @GET("api/mobile/links")
    suspend fun getAllLinks(@Query("platform") platform: String = "ANDROID"): Response<NetworkAboutVentraLinks>

    @GET("tutorial")
    suspend fun getTutorials(): Response<List<NetworkQuestionItem>>

    /**
     * The role overload goes to a separate versioned path, not to "tutorial" with an added query.
     */
    @GET("api/v2/tutorial")
    suspend fun getTutorials(@Query("role") role: String): Response<List<NetworkQuestionItem>>

    /**
     * A null uuid makes Retrofit leave out the header entirely, and the body goes through the
     * configured converter.
     */
    @POST("/api/mobile/info_messages")
    suspend fun markReadMessages(
        @Header("uuid") uuid: String? = null, @Body request: NetworkUpdateInfoMessage
    ): Response<NetworkSimpleData>

    @POST("/api/mobile/infoSheetShown")
    suspend fun markReadSheets(
        @Header("uuid") uuid: String? = null, @Body request: NetworkUpdateInfoSheet
    ): Response<NetworkSimpleData>
}
