/*
 * Successful result of a chat user-details call, holding one non-null NetworkUserInfoChatDetails
 * value.
 */
package com.seldevex.dap.mobile.network.controller.messages.entity

import com.seldevex.dap.mobile.network.entity.chat.NetworkUserInfoChatDetails

data class UserInfoChatDetailsNetworkSuccess(
    val details: NetworkUserInfoChatDetails
) : UserInfoChatDetailsNetworkEntity()
