/*
 * SMS login error holding a message and an Int retryTime, unit not defined here.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

data class LoginNetworkSmsError(
    val message: String,
    val retryTime: Int
) : LoginNetworkSmsEntity()
