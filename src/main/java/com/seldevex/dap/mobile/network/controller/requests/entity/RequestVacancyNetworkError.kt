/*
 * Failed vacancy request result pairing an `HttpError` category with a readable message.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class RequestVacancyNetworkError(val type: HttpError, val message: String) : RequestVacancyNetworkEntity()
