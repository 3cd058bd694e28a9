/*
 * Task-list failure carrying an HttpError category together with a message text.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class TaskNetworkError(val type: HttpError, val message: String) : TaskNetworkEntity()
