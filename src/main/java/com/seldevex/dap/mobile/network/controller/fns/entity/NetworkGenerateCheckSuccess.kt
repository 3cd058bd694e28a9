/*
 * Check-generation outcome carrying a boolean success flag.
 */
package com.seldevex.dap.mobile.network.controller.fns.entity

data class NetworkGenerateCheckSuccess(
    val isSuccess: Boolean,
) : NetworkGenerateCheckEntity()
