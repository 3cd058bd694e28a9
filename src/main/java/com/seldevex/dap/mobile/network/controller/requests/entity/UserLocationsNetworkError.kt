/*
 * Failed user location result pairing an `HttpError` type with a message string.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class UserLocationsNetworkError(val type: HttpError, val message: String) : UserLocationsNetworkEntity()
