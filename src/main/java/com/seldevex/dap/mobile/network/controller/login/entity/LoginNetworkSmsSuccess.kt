/*
 * SMS login reply carrying an isSuccess flag alongside its message and retryTime.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

data class LoginNetworkSmsSuccess(
    val isSuccess: Boolean,
    val message: String,
    val retryTime: Int
) : LoginNetworkSmsEntity()
