/*
 * Task-accept failure that pairs an HttpError kind with its message text.
 */
package com.seldevex.dap.mobile.network.controller.tasks.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class AcceptTaskNetworkError(val type: HttpError, val message: String) : AcceptTaskNetworkEntity()
