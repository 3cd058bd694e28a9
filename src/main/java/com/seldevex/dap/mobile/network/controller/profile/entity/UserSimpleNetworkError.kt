/*
 * Failed outcome of a simple user call, holding the HttpError kind and message.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class UserSimpleNetworkError(val type: HttpError, val message: String) : UserSimpleNetworkEntity()
