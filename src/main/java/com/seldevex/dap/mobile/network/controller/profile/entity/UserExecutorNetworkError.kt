/*
 * Failed executor data request result, carrying an HttpError type and message.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class UserExecutorNetworkError(
    val type: HttpError,
    val message: String,
) : UserExecutorNetworkEntity()
