/*
 * Failure case of an environments result, carrying an error message.
 */
package com.seldevex.dap.mobile.network.controller.configuration.entity

data class EnvironmentsNetworkError(val message: String) : EnvironmentsNetworkEntity()
