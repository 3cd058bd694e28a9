/*
 * Registration-with-auth failure pairing an HttpError category with a message string.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class UserRegisterAuthError(
    val type: HttpError,
    val message: String
) : UserRegisterAuthNetworkEntity()
