/*
 * Sealed base for login outcomes, split into a success object and error class.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

import com.seldevex.dap.mobile.network.INetworkEntity

sealed class LoginNetworkEntity : INetworkEntity
