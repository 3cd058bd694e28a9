/*
 * Failed push call, carrying the HttpError category and a message.
 */
package com.seldevex.dap.mobile.network.controller.push.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class PushNetworkError(
    val type: HttpError,
    val message: String
) : PushNetworkEntity()
