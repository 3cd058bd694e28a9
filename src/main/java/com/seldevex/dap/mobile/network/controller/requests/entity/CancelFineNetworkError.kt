/*
 * Failed cancel-fine result that carries only a message string for the caller.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

data class CancelFineNetworkError(val message: String) : CancelFineNetworkEntity()
