/*
 * Retrofit endpoint definitions for the messages feature. Each call sends the uuid as a "uuid"
 * header, and Retrofit leaves out a header whose value is null. Callers receive the raw Response
 * and must check its status themselves.
 */
package com.seldevex.dap.mobile.network.controller.messages

import com.seldevex.dap.mobile.network.entity.NetworkMessageData
import com.seldevex.dap.mobile.network.entity.NetworkSimpleData
import com.seldevex.dap.mobile.network.entity.chat.NetworkUserInfoChatDetails
import com.seldevex.dap.mobile.network.entity.profile.NetworkUpdateMessages
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

internal interface IMessagesNetworkRepository {
    /**
     * The leading slash makes this path absolute, so it resolves against the host root instead of
     * any path in the base URL.
     */
    @GET("/api/chat/user/info")
    suspend fun getChatUserInfo(@Header("uuid") uuid: String? = null): Response<NetworkUserInfoChatDetails>

    @GET("api/v2/messages/")
    suspend fun getMessages(@Header("uuid") uuid: String? = null): Response<List<NetworkMessageData>>

    /**
     * The method named getMessagesV2 requests the v3 path.
     */
    @GET("api/v3/messages/")
    suspend fun getMessagesV2(@Header("uuid") uuid: String? = null): Response<List<NetworkMessageData>>

    /**
     * The body is sent as the converted NetworkUpdateMessages object.
     */
    @PUT("api/messages/view")
    suspend fun markReadMessages(
        @Header("uuid") uuid: String? = null,
        @Body request: NetworkUpdateMessages
    ): Response<NetworkSimpleData>
}
