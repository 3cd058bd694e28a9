/*
 * Failed result of a chat user-details call, pairing an HttpError value with its message text.
 */
package com.seldevex.dap.mobile.network.controller.messages.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class UserInfoChatDetailsNetworkError(
    val type: HttpError,
    val message: String
) : UserInfoChatDetailsNetworkEntity()
