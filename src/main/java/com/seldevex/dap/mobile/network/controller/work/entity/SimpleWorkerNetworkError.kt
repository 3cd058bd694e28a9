/*
 * Failure outcome that pairs an HttpError category with a non-null message string.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class SimpleWorkerNetworkError(val type: HttpError, val message: String) :
    SimpleWorkerNetworkEntity()
