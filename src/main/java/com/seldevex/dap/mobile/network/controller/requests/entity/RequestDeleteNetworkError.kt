/*
 * Failed delete result holding a message that describes the failure.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

data class RequestDeleteNetworkError(val message: String) : RequestDeleteNetworkEntity()
