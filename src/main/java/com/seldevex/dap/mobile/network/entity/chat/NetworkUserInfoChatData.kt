package com.seldevex.dap.mobile.network.entity.chat

import com.google.gson.annotations.SerializedName

/**
 * The chat user of the support chat.
 */
data class NetworkUserInfoChatData(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("jabberName")
    val jabberName: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("roomName")
    val roomName: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("updatedDate")
    val updatedDate: String? = null,
    @SerializedName("amountUnreadMessage")
    val amountUnreadMessage: Int? = null,
)
