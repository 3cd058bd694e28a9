/*
 * Login failure pairing an HttpError category with its message text.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class LoginNetworkError(
    val type: HttpError,
    val message: String
) : LoginNetworkEntity()
