/*
 * Failure outcome that pairs an HttpError kind with a non-null descriptive message.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class WorkerActivityNetworkError(val type: HttpError, val message: String) :
    WorkerActivityNetworkEntity()
