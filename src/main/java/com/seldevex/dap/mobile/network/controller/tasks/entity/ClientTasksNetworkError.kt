/*
 * Client-tasks failure that pairs an HttpError kind with its message, shaped like
 * AcceptTaskNetworkError.
 */
package com.seldevex.dap.mobile.network.controller.tasks.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class ClientTasksNetworkError(val type: HttpError, val message: String) : ClientTasksNetworkEntity()
