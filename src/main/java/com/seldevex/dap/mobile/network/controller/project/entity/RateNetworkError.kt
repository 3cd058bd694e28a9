/*
 * Rate failure pairing an HttpError category with a message string.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class RateNetworkError(val type: HttpError, val message: String): RateNetworkEntity()
