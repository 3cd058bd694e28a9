/*
 * Failure result for the combined tasks-and-offers request, pairing an HttpError category with a
 * message.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class TasksOffersNetworkError(val type: HttpError, val message: String) : TasksOffersNetworkEntity()
