/*
 * Failed user data request result, carrying an HttpError type and message.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class UserDataNetworkError(
    val type: HttpError,
    val message: String,
) : UserDataNetworkEntity()
