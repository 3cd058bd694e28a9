package com.seldevex.dap.mobile.network.entity.chat

import com.google.gson.annotations.SerializedName

/**
 * Connection data of the support chat server and the chat user.
 */
data class NetworkUserInfoChatDetails(
    @SerializedName("server.jabber.connection.host")
    val connectionHost: String? = null,
    @SerializedName("server.jabber.http.port")
    val httpPort: Int? = null,
    @SerializedName("server.jabber.rpc.port")
    val rpcPort: Int? = null,
    @SerializedName("server.jabber.host")
    val host: String? = null,
    @SerializedName("user")
    val userInfoChat: NetworkUserInfoChatData? = null,
)
