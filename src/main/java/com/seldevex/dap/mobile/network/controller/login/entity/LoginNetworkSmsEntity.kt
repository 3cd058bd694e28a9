/*
 * Sealed base for SMS login outcomes; both variants shown carry a retryTime.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

import com.seldevex.dap.mobile.network.INetworkEntity

sealed class LoginNetworkSmsEntity : INetworkEntity
